/*
 * Binding adapter loading a URL into an ImageView through Glide, showing placeholderRes meanwhile.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ImageBindingAdapters2 {
    @BindingAdapter(requireAll = false, value = {"url", "placeholderRes"})
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        // Null or empty URLs skip loading, leaving the current image untouched.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).load(url).apply(new RequestOptions().placeholder(placeholderRes)).into(imageView);
        }

    }
}
