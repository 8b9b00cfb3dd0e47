/*
 * Loads one product by productId through App.useCases() and shows it. onResponse stores the
 * product, adds an item for each image and fills title and a plain-text description. The
 * add-to-cart button raises addToCartEvent only once a product has arrived. realAddToCart builds a
 * CartItem from the first variant and first image and adds it to the shared Cart.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Cart;
import soldafen.nginx.annularlight.entity.CartItem;
import soldafen.nginx.annularlight.entity.ProductDetails;

import unnamed.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.KeyboardUtils2;
import unnamed.ResponseListener;
import unnamed.SingleLiveEvent;

public class ProductDetailsViewModel extends BaseViewModel implements ResponseListener<ProductDetails> {

    public ProductDetailsViewModel(@NonNull Application application) {
        super(application);
        // The null check stops the event from firing before the response to onFetchData has set
        // product.
        addToCartCommand = new BindingCommand<>(()->{
            if (null != product) {
                addToCartEvent.call();
            }
        });
    }

    public ObservableField<String> subtitle = new ObservableField<>(""); // 副标题
    public ObservableField<String> title = new ObservableField<>(""); // 标题
    public ObservableField<String> description = new ObservableField<>(""); // 描述
    public ObservableList<ProductDetailsTextCommand> images = new ObservableArrayList<>(); // 轮播图
    public ItemBinding<ProductDetailsTextCommand> imageItemBinding = ItemBinding.of(22, R.layout.pruductdetail_item);
    public SingleLiveEvent addToCartEvent = new SingleLiveEvent<>();

    private ProductDetails product;

    public BindingCommand addToCartCommand; // 加入购物车的按钮

    /**
     * Must be set before onFetchData, which passes it unchanged to the use case.
     */
    public String productId; // 产品id
    public Double price; // 当前商品价格

    /**
     * Needs a loaded product. checkNotNull is given the "can't find default variant" message for
     * the case where firstItem finds no variant. The option name and value pairs of that variant
     * are copied into CartItem.Option objects.
     */
    public void realAddToCart() {
        ProductDetails.Variant defaultVariant = KeyboardUtils2.checkNotNull(KeyboardUtils2.firstItem(product.variants), "can't find default variant");
        CartItem item = new CartItem(
                product.id,
                defaultVariant.id,
                product.title,
                defaultVariant.title,
                defaultVariant.price,
                KeyboardUtils2.mapItems(defaultVariant.selectedOptions, (option) -> new CartItem.Option(option.name, option.value)),
                KeyboardUtils2.firstItem(product.images));
        Cart.getInstance().add(item);
    }

    @Override
    public void onResponse(ProductDetails value, boolean hasMore) {
        // images is only appended to, never cleared, so a second response adds its images after
        // those of the first.
        this.product = value;
        for (int i = 0; i < value.images.size(); i++) {
            ProductDetailsTextCommand productDetailsTextCommand = new ProductDetailsTextCommand(this, value.images.get(i));
            images.add(productDetailsTextCommand);
        }
        title.set(value.title);
        // The HTML description becomes a Spanned and is then flattened with toString, so markup
        // such as links and styling is dropped and only the text remains.
        Spanned spanned = Html.fromHtml(value.description);
        description.set(spanned.toString());
    }


    @Override
    public void onError(Throwable throwable) {

    }

    public void onFetchData() {
        App.useCases().fetchProducts().executeProductDetails(productId, this);
    }
}
