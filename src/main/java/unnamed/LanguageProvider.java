/*
 * Stores and applies the app's display language. getLanguageLocal returns the saved language
 * string, or the system language code when none is saved. changeAppLanguage and
 * getSetLanguageLocale map that string to a Locale, and setLanguageLocal saves a new string and
 * applies it at once. Applying a locale updates the resources' Configuration, the default
 * LocaleList and the JVM default Locale, so both resources and locale-sensitive formatting follow
 * the choice. restartApp relaunches an activity in a fresh task and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Locale;

public class LanguageProvider {

    /**
     * A null or empty saved language leaves the configuration untouched.
     */
    public static void changeAppLanguage(Context context) {

        String languageLocal = getLanguageLocal(context);
        Log.e("guide3", "guide3---->33333changeAppLanguage" + languageLocal);
        Locale locale = null;
        if (languageLocal != null && !languageLocal.isEmpty()) {
            // Branches are tried in order and each also matches by substring, so the first code
            // contained anywhere wins; "fr-FR" takes the second branch and gives language fr,
            // country FR.
            if (languageLocal.equalsIgnoreCase("zh-CN") || languageLocal.equalsIgnoreCase("zh-cn") || languageLocal.contains("zh")) {
                // Locale.ROOT has an empty country, so Chinese here gets no region, unlike
                // getSetLanguageLocale, which uses CN.
                locale = new Locale("zh", Locale.ROOT.getCountry());

            } else if (languageLocal.equalsIgnoreCase("fr-FR") || languageLocal.equalsIgnoreCase("fr-fr") || languageLocal.contains("fr")) {
                locale = new Locale("fr", Locale.FRANCE.getCountry());

            } else if (languageLocal.equalsIgnoreCase("en") || languageLocal.equalsIgnoreCase("en-US") || languageLocal.equalsIgnoreCase("en-us") || languageLocal.contains("en")) {
                locale = new Locale("en", Locale.ENGLISH.getCountry());

            } else if (languageLocal.equalsIgnoreCase("nl-NL") || languageLocal.equalsIgnoreCase("nl-nl") || languageLocal.contains("nl")) {
                locale = new Locale("nl", Locale.ROOT.getCountry());

            } else if (languageLocal.equalsIgnoreCase("es-ES") || languageLocal.equalsIgnoreCase("es-es") || languageLocal.contains("es")) {
                locale = new Locale("es", Locale.ROOT.getCountry());

            } else if (languageLocal.equalsIgnoreCase("it-IT") || languageLocal.equalsIgnoreCase("it_IT") || languageLocal.equalsIgnoreCase("it_it") || languageLocal.contains("it")) {
                locale = new Locale("it", Locale.ITALIAN.getCountry());

            } else if (languageLocal.equalsIgnoreCase("ja-JP") || languageLocal.equalsIgnoreCase("ja-jp") || languageLocal.contains("ja")) {
                locale = new Locale("ja", Locale.JAPANESE.getCountry());

            } else if (languageLocal.equalsIgnoreCase("de-DE") || languageLocal.equalsIgnoreCase("de-de") || languageLocal.contains("de")) {
                locale = new Locale("de", Locale.GERMAN.getCountry());
            } else {
                // Unmatched values become the language code with an empty country, since
                // Locale.ENGLISH has no country; "pt" gives Locale("pt", "").
                locale = new Locale(languageLocal, Locale.ENGLISH.getCountry());
            }

            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            // The Configuration object returned by getResources is modified, then pushed back by
            // updateConfiguration below.
            config.locale = locale;
            // LocaleList requires API level 24 or higher.
            LocaleList localeList = new LocaleList(config.locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(config);
            // The JVM default is set too, so code that formats with Locale.getDefault matches the
            // resources.
            Locale.setDefault(config.locale);
            resources.updateConfiguration(config, metrics);
        }
    }

    /**
     * Saves the raw string under AppConstants.LANGUAGE, then applies it directly as a language
     * code without the mapping used by changeAppLanguage; the mapping is applied only when the
     * saved value is read back later.
     */
    public static void setLanguageLocal(Context context, String language) {
        KeyValueCache.getInstance().put(AppConstants.LANGUAGE, language);
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = new Locale(language);
        config.locale = locale;
        LocaleList localeList = new LocaleList(config.locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        context.getApplicationContext().createConfigurationContext(config);
        Locale.setDefault(config.locale);
        resources.updateConfiguration(config, metrics);
    }

    /**
     * Same mapping as changeAppLanguage, but only returns the Locale without applying it, and
     * defaults to English when nothing is found instead of leaving the configuration alone.
     */
    public static Locale getSetLanguageLocale(Context context) {
        String languageLocal = getLanguageLocal(context);
        Locale locale = new Locale("en", Locale.ENGLISH.getCountry());
        Log.e("guide3", "guide3---->33333changeAppLanguage" + languageLocal);
        if (languageLocal != null && !languageLocal.isEmpty()) {
            if (languageLocal.equalsIgnoreCase("zh-CN") || languageLocal.equalsIgnoreCase("zh-cn") || languageLocal.contains("zh")) {
                // Unlike changeAppLanguage, Chinese gets country CN here.
                locale = new Locale("zh", Locale.CHINA.getCountry());

            } else if (languageLocal.equalsIgnoreCase("fr-FR") || languageLocal.equalsIgnoreCase("fr-fr") || languageLocal.contains("fr")) {
                locale = new Locale("fr", Locale.FRANCE.getCountry());

            } else if (languageLocal.equalsIgnoreCase("en") || languageLocal.equalsIgnoreCase("en-US") || languageLocal.equalsIgnoreCase("en-us") || languageLocal.contains("en")) {
                locale = new Locale("en", Locale.ENGLISH.getCountry());

            } else if (languageLocal.equalsIgnoreCase("nl-NL") || languageLocal.equalsIgnoreCase("nl-nl") || languageLocal.contains("nl")) {
                locale = new Locale("nl", Locale.ROOT.getCountry());

            } else if (languageLocal.equalsIgnoreCase("es-ES") || languageLocal.equalsIgnoreCase("es-es") || languageLocal.contains("es")) {
                locale = new Locale("es", Locale.ROOT.getCountry());

            } else if (languageLocal.equalsIgnoreCase("it-IT") || languageLocal.equalsIgnoreCase("it_IT") || languageLocal.equalsIgnoreCase("it_it") || languageLocal.contains("it")) {
                locale = new Locale("it", Locale.ITALIAN.getCountry());

            } else if (languageLocal.equalsIgnoreCase("ja-JP") || languageLocal.equalsIgnoreCase("ja-jp") || languageLocal.contains("ja")) {
                locale = new Locale("ja", Locale.JAPANESE.getCountry());

            } else if (languageLocal.equalsIgnoreCase("de-DE") || languageLocal.equalsIgnoreCase("de-de") || languageLocal.contains("de")) {
                locale = new Locale("de", Locale.GERMAN.getCountry());
            } else {
                locale = new Locale(languageLocal, Locale.ENGLISH.getCountry());
            }
        }
        return locale;
    }

    public static String getLanguageLocal(Context context) {
        String language = KeyValueCache.getInstance().getString(AppConstants.LANGUAGE, null);
        Resources resources = context.getResources();
        resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // The current configuration locale is read only for the log lines.
        String l = config.locale.toString();

        Log.e("getLanguageLocal", "guide3---->111111getLanguageLocal" + language + "------language2---->" + l);
        // With no saved value the system language code is returned, for example "de" without a
        // region.
        if (null == language) {
            language = LanguageUtils.getSystemLanguage().getLanguage();
        }
        Log.e("getLanguageLocal", "guide3---->2222222getLanguageLocal" + language + "------language2---->" + l);
        return language;
    }

    public static void restartApp(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // NEW_TASK with CLEAR_TASK starts cls as the root of a fresh task and removes the existing
        // activities.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // The activity is started before the process is killed so the launch request is sent
        // first; the new process then starts with the saved language.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
