package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayWrapper {

    private static final int[] OVERLAY_ATTRS =
            new int[]{R.attr.materialThemeOverlay};

    /**
     * The order matters: index 0 is android:theme and index 1 is the library theme attribute, and
     * both are read by position below.
     */
    private static final int[] THEME_ATTRS =
            new int[]{android.R.attr.theme, R.attr.theme};

    /**
     * Wrap a base theme for a (widget or context) class by using the given attrs to set the
     * resource id of a Material Components base theme.
     *
     * @param context      the context to wrap
     * @param attrs        the attributeset to get the style info from
     * @param defStyleAttr the style attribute for the class
     * @param defStyleRes  the style resource for the class
     * @return A context wrapped with the Material Components base theme and any Android theme
     * values that may have been set on the input Context.
     */
    @NonNull
    public static Context wrap(
            @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {

        int overlayThemeResId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // If the context is already a wrapper with this overlay, a second wrap is skipped, for
        // example when a wrapped context is passed in again.
        boolean isOverlayContextWrapper = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeResId;

        // Early return if no overlay theme is defined or if the context already
        // has the overlay theme. Use the context as is.
        if (overlayThemeResId == 0 || isOverlayContextWrapper) {
            return context;
        }

        // The overlay becomes the base theme of a new wrapper. The passed context keeps its own
        // theme.
        Context wrappedContext = new ContextThemeWrapper(context, overlayThemeResId);

        // Apply any (non-Material) theme attributes that were set on the original context.
        int androidThemeResId = obtainAndroidThemeOverlayId(context, attrs);
        if (androidThemeResId != 0) {
            // The theme from attrs is applied after the overlay with force set to true, so its
            // values override same-named overlay values.
            wrappedContext.getTheme().applyStyle(androidThemeResId, true);
        }

        return wrappedContext;
    }

    /**
     * Obtain a Material Components base theme, used as an overlay for the Android theme of
     * widgets.
     *
     * @param context      the context to get the theme from.
     * @param attrs        the attributeset to get the style info from.
     * @param defStyleAttr the style attribute for the class.
     * @param defStyleRes  the style resource for the class.
     * @return the Material Components base theme to be used as an overlay for the
     * Android theme that should be applied to a widget.
     */
    @StyleRes
    private static int obtainMaterialThemeOverlayId(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // 0 means no overlay was found in attrs, the default style attribute or the default style
        // resource.
        int materialThemeOverlayId = a.getResourceId(0, 0);
        // The TypedArray is recycled before returning and must not be read after this.
        a.recycle();
        return materialThemeOverlayId;
    }

    /**
     * Obtain any theme overlay that should be applied on top of a Material Components
     * base theme.
     *
     * @param context the context to get the theme from.
     * @param attrs   the attributeset to get the style info from.
     * @return the resource id for the theme that should be applied on top of a Material
     * Components base theme.
     */
    @StyleRes
    private static int obtainAndroidThemeOverlayId(
            @NonNull Context context, AttributeSet attrs) {

        TypedArray ta =
                context.obtainStyledAttributes(
                        attrs, THEME_ATTRS);
        int androidThemeResId = ta.getResourceId(0, 0);
        int appThemeResId = ta.getResourceId(1, 0);
        ta.recycle();
        // android:theme wins over the library theme attribute. The result is 0 when neither is
        // set, and then nothing is applied.
        return androidThemeResId != 0 ? androidThemeResId : appThemeResId;
    }

    /**
     * The class holds only static helpers.
     */
    private ThemeOverlayWrapper() {
        // Private constructor to prevent instantiation.
    }
}
