/*
 * Backs the cart payment screen. It wraps each item of the Cart singleton in a CartItemViewModel
 * and shows the cart total. On payCommand it runs the payCheckout use case with itself as
 * listener, then publishes the checkout web URL through checkoutUrl or toasts the error.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.Cart;
import soldafen.nginx.annularlight.entity.CartItem;
import soldafen.nginx.annularlight.entity.Checkout;

import unnamed.CartItemViewModel;
import unnamed.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.ResponseListener;
import unnamed.SingleLiveEvent;

public class CartPayViewModel extends BaseViewModel implements ResponseListener<Checkout> {
    //结算的总价格
    public ObservableField<String> totalPrice = new ObservableField<>(Cart.getInstance().totalPrice());

    //购物车内的商品列表
    public ObservableList<CartItemViewModel> cartItems = new ObservableArrayList<>();

    //购物车条目的绑定布局
    public ItemBinding<CartItemViewModel> payButtonStyle =
            ItemBinding.of(22, 2131492976);
    //结算链接的信号量
    public SingleLiveEvent<String> checkoutUrl = new SingleLiveEvent<>();

    /**
     * The item list and totalPrice are read once when the model is created, so later changes to
     * the Cart singleton do not show without a new instance.
     */
    public CartPayViewModel(@NonNull Application application) {
        super(application);
        //初始化购物车列表
        for (CartItem value : Cart.getInstance().cartItems()) {
            cartItems.add(new CartItemViewModel(this,value));
        }

    }

    //    发起支付
    public BindingCommand payCommand = new BindingCommand(() -> {
        showDialog();
        // The loading dialog is closed in onResponse or onError.
        App.useCases().payCheckout().execute(Cart.getInstance(), this);

    });


    @Override
    public void onResponse(Checkout data, boolean isLoadMore) {
        dismissDialog();
        // isLoadMore is ignored; only the checkout's web URL is forwarded.
        checkoutUrl.setValue(data.webUrl);
    }

    @Override
    public void onError(Throwable throwable) {
        dismissDialog();
        // String.valueOf turns a null localized message into the text "null" instead of throwing.
        Toast.makeText(getApplication(), String.valueOf(throwable.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
    }
}
