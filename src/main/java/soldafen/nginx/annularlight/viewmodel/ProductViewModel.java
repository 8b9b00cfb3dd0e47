/*
 * Offers three product buttons, each opening ProductLanguageFragment in a container activity with
 * a "product" int of 0, 1 or 2, and a closeCommand that finishes the screen.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.fragment.ProductLanguageFragment;

import unnamed.BindingCommand;
import unnamed.DataModel;

public class ProductViewModel extends BaseViewModel {
    public BindingCommand firstProductCommand;
    public BindingCommand secondProductCommand;
    public BindingCommand thirdProductCommand;

    public BindingCommand closeCommand;

    public RxPermissions permissions;

    public ProductViewModel(@NonNull Application application, DataModel model) {
        super(application, model);
        firstProductCommand = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            // 0, 1 and 2 are the same values that ProductLanguageViewModel's productType switch
            // maps to View.html, ViewER1.html and ViewDLIndex.html.
            bundle.putInt("product", 0);
            startContainerActivity(ProductLanguageFragment.class.getCanonicalName(), bundle);
        });
        secondProductCommand = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            bundle.putInt("product", 1);
            startContainerActivity(ProductLanguageFragment.class.getCanonicalName(), bundle);
        });
        thirdProductCommand = new BindingCommand<>(()-> {
            Bundle bundle = new Bundle();
            bundle.putInt("product", 2);
            startContainerActivity(ProductLanguageFragment.class.getCanonicalName(), bundle);
        });
        closeCommand = new BindingCommand<>(()-> {
            finish();
        });
    }
}
