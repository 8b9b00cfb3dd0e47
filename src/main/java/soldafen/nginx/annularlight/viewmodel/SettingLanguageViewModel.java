/*
 * Model for the language setting screen, with a language key, a default code of en-US and a
 * command that closes the screen.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class SettingLanguageViewModel extends BaseViewModel {
    private String languageKey = "language";
    public String languageCode = "en-US";
    public BindingCommand finishCommand = new BindingCommand<>(this::finish);
    public SettingLanguageViewModel(@NonNull Application application) {
        super(application);

    }
}
