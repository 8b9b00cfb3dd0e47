/*
 * Tests two flows from the settings area, each driven through ContainerActivity by fragment name.
 * In the first, a product and then a language are picked, and the resulting WebActivity must load
 * that manual's URL. In the second, a product's details page receives the account-offline bus
 * event and must start FusionMainActivity. Every tap is followed by idling the main looper, so
 * that posted work runs and the started intent gets recorded before it is read.
 */
package soldafen.nginx.annularlight.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.BusUtils;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.WebActivity;
import soldafen.nginx.annularlight.fragment.ProductDetailsFragment;
import soldafen.nginx.annularlight.fragment.ProductFragment;
import soldafen.nginx.annularlight.fragment.ProductLanguageFragment;
import unnamed.ProductBinding;
import unnamed.ProductLanguageBinding;

@RunWith(RobolectricTestRunner.class)
public class ProductManualTest {

    @Test
    public void aProductThenALanguageOpensThatManualInTheWebPage() {
        // the manuals list, as the personal centre opens it; the middle product is the ER1
        ContainerActivity list = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                        .putExtra(ContainerActivity.FRAGMENT, ProductFragment.class.getCanonicalName())).setup().get();
        // DataBindingUtil.getBinding on the fragment's root view returns the binding created for
        // that layout.
        ProductBinding products = androidx.databinding.DataBindingUtil.getBinding(
                list.getSupportFragmentManager().getFragments().get(0).requireView());
        products.centerImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns null if nothing was started, so this only works once the
        // looper has idled.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductLanguageFragment.class.getCanonicalName(), intent.getStringExtra(ContainerActivity.FRAGMENT));
        // The language screen is built from the exact intent the list sent, so any extras it
        // carries reach the new fragment.
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        ProductLanguageFragment fragment = (ProductLanguageFragment) container.getSupportFragmentManager().getFragments().get(0);
        ProductLanguageBinding binding = androidx.databinding.DataBindingUtil.getBinding(fragment.getView());
        binding.label4.performClick(); // French
        shadowOf(Looper.getMainLooper()).idle();

        Intent web = shadowOf(container).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        // The URL joins both choices: ER1 from the centre image and lang=fr from the French label.
        assertEquals("https://support.vendor.example/appserver/Instructions/ViewER1.html?lang=fr",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aProductsDetailsPageOpensTheMainScreenWhenTheAccountGoesOffline() {
        // the details page, as the shop's product row opens it
        Bundle product = new Bundle();
        product.putString(ProductDetailsFragment.EXTRAS_PRODUCT_ID, "ring-light");
        product.putString(ProductDetailsFragment.EXTRAS_PRODUCT_TITLE, "Ring light");
        // An empty image URL keeps the page from needing a real image.
        product.putString(ProductDetailsFragment.EXTRAS_PRODUCT_IMAGE_URL, "");
        product.putDouble(ProductDetailsFragment.EXTRAS_PRODUCT_PRICE, 59.0);
        ContainerActivity details = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                        .putExtra(ContainerActivity.FRAGMENT, ProductDetailsFragment.class.getCanonicalName())
                        .putExtra(ContainerActivity.BUNDLE, product)).setup().get();
        // Idling here lets the details page finish the work it posts during setup before the event
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // setOfflineNum is given 0 before the event, so each run starts from the same value.
        App.getInstance().setOfflineNum(0);
        BusUtils.post("TagAccountOfflineEvent"); // as a request does when the server says the token is no longer valid
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(details).getNextStartedActivity();
        // The null check makes a missing start fail the assertion with null, rather than throwing
        // NullPointerException.
        assertEquals(FusionMainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
