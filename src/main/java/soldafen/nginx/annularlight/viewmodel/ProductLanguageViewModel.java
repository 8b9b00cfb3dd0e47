/*
 * Turns a language choice into a help page shown in WebActivity. Each language command passes its
 * code to jumpWithLanguage, which picks a page name from productType and places the built address
 * in the bundle under KEY_URL. productType is 0 unless setCurrentProductType changed it before a
 * command runs. Both constructors create the same eight commands; one of them also hands a
 * DataModel to the base class.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.activity.WebActivity;

import unnamed.BindingCommand;
import unnamed.DataModel;

public class ProductLanguageViewModel extends BaseViewModel {

    public BindingCommand englishCommand;
    public BindingCommand frenchCommand;
    public BindingCommand germanCommand;
    public BindingCommand japaneseCommand;
    public BindingCommand italianCommand;
    public BindingCommand spanishCommand;
    public BindingCommand dutchCommand;
    public BindingCommand chineseCommand;

    public BindingCommand closeCommand = new BindingCommand(() -> finish());

    public ProductLanguageViewModel(@NonNull Application application, DataModel model) {
        super(application, model);
        englishCommand = new BindingCommand(()->jumpWithLanguage("en"));
        frenchCommand = new BindingCommand(()->jumpWithLanguage("fr"));
        germanCommand = new BindingCommand(()->jumpWithLanguage("de"));
        japaneseCommand = new BindingCommand(()->jumpWithLanguage("jp"));
        italianCommand = new BindingCommand(()->jumpWithLanguage("it"));
        spanishCommand = new BindingCommand(()->jumpWithLanguage("es"));
        dutchCommand = new BindingCommand(()->jumpWithLanguage("nl"));
        chineseCommand = new BindingCommand(()->jumpWithLanguage("cn"));
    }

    public ProductLanguageViewModel(@NonNull Application application) {
        super(application);
        englishCommand = new BindingCommand(()->jumpWithLanguage("en"));
        frenchCommand = new BindingCommand(()->jumpWithLanguage("fr"));
        germanCommand = new BindingCommand(()->jumpWithLanguage("de"));
        japaneseCommand = new BindingCommand(()->jumpWithLanguage("jp"));
        italianCommand = new BindingCommand(()->jumpWithLanguage("it"));
        spanishCommand = new BindingCommand(()->jumpWithLanguage("es"));
        dutchCommand = new BindingCommand(()->jumpWithLanguage("nl"));
        chineseCommand = new BindingCommand(()->jumpWithLanguage("cn"));
    }

    private void jumpWithLanguage(String language) {
        String browseName;
        // 1 selects ViewER1.html and 2 selects ViewDLIndex.html; 0 and every other value fall back
        // to View.html, so productType 5 opens View.html.
        switch (productType) {
            case 1:
                browseName = "ViewER1.html";
                break;
            case 2:
                browseName = "ViewDLIndex.html";
                break;
            case 0:
            default:
                browseName = "View.html";
                break;
        }
        jumpToProductPage(browseName, language);
    }

    private void jumpToProductPage(String browsePage, String language) {
        Bundle bundle = new Bundle();
        // The page name and language code fill the two %s slots in order; View.html with "de" ends
        // in View.html?lang=de.
        bundle.putString("KEY_URL", String.format(Locale.getDefault(), "https://support.vendor.example/appserver/Instructions/%s?lang=%s", browsePage, language));
        startActivity(WebActivity.class, bundle);
    }

    /**
     * Declared after the methods that read it; setCurrentProductType is the only way it changes.
     */
    private int productType = 0;

    public void setCurrentProductType(int productType) {
        this.productType = productType;
    }
}
