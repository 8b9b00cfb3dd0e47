/*
 * Static data-binding adapters that turn layout attribute values into images on ImageView, plus
 * one start drawable on TextView. Most pick between fixed drawable resources from a boolean or an
 * int. Four load a URL or string through Glide and fall back to a fixed resource when the value is
 * empty, null or not allowed. No method keeps state, so the data-binding framework can call them
 * in any order whenever a bound value changes.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageBindingAdapters {

    /**
     * Bound to the canDelete attribute: true and false each select their own fixed drawable.
     */
    @BindingAdapter({"canDelete"})
    public static void setDeleteSrc(ImageView imageView, boolean canDelete) {
        if (canDelete) {
            imageView.setImageResource(2131625035);
        } else {
            imageView.setImageResource(2131625034);
        }
    }

    /**
     * Both attributes must be set for this adapter to run. The int is passed to DeviceConfigUtil,
     * which maps it to either a light or a dark image id depending on isLight.
     */
    @BindingAdapter({"setIcon", "isLight"})
    public static void setIconSrc(ImageView imageView, int icon, boolean isLight) {
        if (isLight) {
            imageView.setImageResource(DeviceConfigUtil.getDeviceLightImageId(icon));
            return;
        }
        imageView.setImageResource(DeviceConfigUtil.getDeviceDarkImageId(icon));
    }

    @BindingAdapter({"imageLoad", "isLogin"})
    public static void setImageSrc(ImageView imageView, String imageUri, boolean isLogin) {
        // When not logged in, a fixed resource is shown and Glide is never started, so nothing is
        // loaded from imageUri.
        if (!isLogin) {
            imageView.setImageResource(2131625020);
            return;
        }

        // Disk caching is off, so the image is fetched again rather than read from Glide's disk
        // cache. The result is cropped to a circle, and the placeholder shows while loading.
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.placeholder(2131625019)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CircleCrop());

        Glide.with(imageView)
                .load(imageUri)
                .apply(requestOptions)
                .into(imageView);
    }


    @BindingAdapter("setCheckedStatus")
    public static void setPickSrc(ImageView imageView, boolean isChecked) {
        if (isChecked) {
            imageView.setImageResource(2131230897);
        } else {
            imageView.setImageResource(2131230898);
        }
    }


    @BindingAdapter("imageReport")
    public static void setReportImage(ImageView imageView, String imieStr) {
        // The value must not be null, since equals is called on it. An empty string selects the
        // fixed resource; anything else is handed to Glide with no placeholder.
        if (imieStr.equals("")) {
            imageView.setImageResource(2131623936);
        } else {
            Glide.with(imageView)
                    .load(imieStr)
                    .into(imageView);
        }
    }

    @BindingAdapter("androidIcon")
    public static void setSrc(ImageView imageView, boolean isAndroid) {
        if (isAndroid) {
            imageView.setImageResource(2131624664);
        } else {
            imageView.setImageResource(2131624665);
        }
    }

    @BindingAdapter("TuyaLightImage")
    public static void setTuyaLightImage(ImageView imageView, String iconUrl) {
        // Same precondition as setReportImage: a non-null value is required, and an empty string
        // shows the fixed resource.
        if (iconUrl.equals("")) {
            imageView.setImageResource(2131624072);
        } else {


            // The same resource serves as the placeholder while the URL loads, so a slow or failed
            // load looks like the empty case. Disk caching is off.
            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
            requestOptions.placeholder(2131624072)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(imageView)
                    .load(iconUrl)
                    .apply(requestOptions)
                    .into(imageView);
        }

    }

    @BindingAdapter("effectSrc")
    public static void showEffectSrc(ImageView imageView, int eftSrc) {
        // Values 1 to 9 each select their own drawable. Any other value leaves whatever image the
        // view already had.
        switch (eftSrc) {
            case 1:
                imageView.setImageResource(2131624121);
                break;
            case 2:
                imageView.setImageResource(2131624122);
                break;
            case 3:
                imageView.setImageResource(2131624123);
                break;
            case 4:
                imageView.setImageResource(2131624124);
                break;
            case 5:
                imageView.setImageResource(2131624125);
                break;
            case 6:
                imageView.setImageResource(2131624126);
                break;
            case 7:
                imageView.setImageResource(2131624127);
                break;
            case 8:
                imageView.setImageResource(2131624128);
                break;
            case 9:
                imageView.setImageResource(2131624129);
                break;
        }
    }

    @BindingAdapter("shopimageLoad")
    public static void showImageSrc(ImageView imageView, String token) {

        // Unlike the string adapters above, null selects the fixed resource here. An empty string
        // goes to Glide, and the same resource is the placeholder during the load.
        if (token == null) {
            imageView.setImageResource(2131231023);
        } else {
            RequestOptions options = new RequestOptions().placeholder(2131231023);
            Glide.with(imageView)
                    .load(token)
                    .apply(options)
                    .into(imageView);
        }
    }


    @BindingAdapter("setBatteryIcon")
    public static void setBatteryIcon(ImageView imageView, int imgsId) {
        // The int is used directly as a drawable resource id, so it must be a valid one.
        imageView.setImageResource(imgsId);
    }

    @BindingAdapter("setPortImg")
    public static void setPortImg(ImageView imageView, int PortNumber) {
        int imgsId = 0;
        // Port counts 1 to 4 each map to their own drawable. Anything else, including 0 and
        // negative numbers, gets the default drawable.
        switch (PortNumber) {
            case 4:
                imgsId = 2131624634;
                break;
            case 3:
                imgsId = 2131624635;
                break;
            case 2:
                imgsId = 2131624637;
                break;
            case 1:
                imgsId = 2131624636;
                break;
            default:
                imgsId = 2131624633;
        }
        imageView.setImageResource(imgsId);
    }

    @BindingAdapter({"drawableStart"})
    public static void setTextDraw(TextView textView, int drawableStart){
        // Sets the given resource as the left drawable and clears top, right and bottom, where 0
        // means no drawable; passing 0 here removes the left one too.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableStart,0,0,0);
    }


}
