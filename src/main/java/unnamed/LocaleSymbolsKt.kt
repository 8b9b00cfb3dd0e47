/*
 * Holds the app's supported language codes and the marker tags that wrap each language's section
 * of a multilingual text. It maps the system language to a tag pair or to a web code.
 * getAppUpdateString picks the pair for the system language and cuts out the text between its
 * markers. Unlisted languages fall back to English.
 */
@file:JvmName("LocaleSymbolsKt")

package unnamed

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale

val ALL_LOCALE = arrayListOf("en", "zh", "de", "es", "fr", "it", "ja", "nl")

/**
 * first is the opening marker and second the closing one. Chinese and Japanese use CN and JP
 * rather than their language codes.
 */
val EN_SYMBOL = Pair("[EN]", "[/EN]")

val ZH_SYMBOL = Pair("[CN]", "[/CN]")

val DE_SYMBOL = Pair("[DE]", "[/DE]")

val ES_SYMBOL = Pair("[ES]", "[/ES]")

val FR_SYMBOL = Pair("[FR]", "[/FR]")

val IT_SYMBOL = Pair("[IT]", "[/IT]")

val JA_SYMBOL = Pair("[JP]", "[/JP]")

val NL_SYMBOL = Pair("[NL]", "[/NL]")


/**
 * Returns one string per ALL_LOCALE entry, in that order. For each entry it sets the locale on the
 * app configuration and reads the resource through a fresh configuration context.
 */
fun getAllLocaleStringById(resId: Int): MutableList<String> {
    val configuration = Utils.getApp().resources.configuration

    val strings = mutableListOf<String>()

    ALL_LOCALE.forEach {
        configuration.setLocale(Locale(it))

        strings.add(Utils.getApp().createConfigurationContext(configuration).getString(resId))
    }

    return strings
}


// Returns the text between the system language's start and end markers, or "" if they are missing.
fun getAppUpdateString(fullString: String): String {
    val systemLanguage = LanguageUtils.getSystemLanguage()

    val symbol: Pair<String, String> =
        if (systemLanguage.language == Locale("zh").language)
            ZH_SYMBOL
        else if (systemLanguage.language == Locale("de").language)
            DE_SYMBOL
        else if (systemLanguage.language == Locale("es").language)
            ES_SYMBOL
        else if (systemLanguage.language == Locale("fr").language)
            FR_SYMBOL
        else if (systemLanguage.language == Locale("it").language)
            IT_SYMBOL
        else if (systemLanguage.language == Locale("ja").language)
            JA_SYMBOL
        else if (systemLanguage.language == Locale("nl").language)
            NL_SYMBOL
        else
            EN_SYMBOL

    // Only first occurrences count. For example, with German, "[EN]Hi[/EN][DE]Hallo[/DE]" gives a
    // start marker at 11, content from 15 and an end marker at 20, so the result is "Hallo". An
    // end marker found before the start marker makes substring throw.
    val mark0 = fullString.indexOf(symbol.first)

    val mark1 = fullString.indexOf(symbol.second)

    return if (mark0 != -1 && mark1 != -1) fullString.substring(mark0 + symbol.first.length, mark1) else ""
}


fun getWebLocaleString(): String {
    val systemLanguage = LanguageUtils.getSystemLanguage()

    // Chinese maps to "cn" and Japanese to "jp", and any unlisted language gives "en".
    return if (systemLanguage.language == Locale("zh").language)
        "cn"
    else if (systemLanguage.language == Locale("de").language)
        "de"
    else if (systemLanguage.language == Locale("es").language)
        "es"
    else if (systemLanguage.language == Locale("fr").language)
        "fr"
    else if (systemLanguage.language == Locale("it").language)
        "it"
    else if (systemLanguage.language == Locale("ja").language)
        "jp"
    else if (systemLanguage.language == Locale("nl").language)
        "nl"
    else
        "en"
}
