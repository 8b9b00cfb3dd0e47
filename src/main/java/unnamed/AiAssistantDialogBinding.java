/*
 * Holds direct references to the seventeen views of one data-bound layout, set once by the
 * constructor and kept in public final fields so callers reach views without lookups. Callers get
 * instances through the static bind and inflate methods. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Only those
 * deprecated overloads call into ViewDataBinding and cast its result to this type. The class
 * declares no variables or view model, so it only exposes views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AiAssistantDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final AppCompatImageView favoriteButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RelativeLayout middleLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView refreshButton;
    @NonNull
    public final WebView webView;
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Arguments are matched by position, and fields are assigned by name. A caller must therefore
     * follow the parameter order, which differs from the field declaration order. Five image
     * views, five relative layouts and three text views share types, so swapping two of a kind
     * compiles yet points a field at the wrong view.
     */
    protected AiAssistantDialogBinding(Object component, View view, int localFieldCount, AppCompatImageView backButton, AppCompatImageView shareButton, AppCompatImageView favoriteButton, AppCompatImageView closeButton, AppCompatImageView refreshButton, RelativeLayout headerLayout, LinearLayout contentLayout, ProgressBar loadingBar, RecyclerView itemList, RelativeLayout emptyLayout, RelativeLayout middleLayout, RelativeLayout bottomLayout, RelativeLayout toolbarLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText, WebView webView) {
        super(component, view, localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.closeButton = closeButton;
        this.refreshButton = refreshButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
        this.emptyLayout = emptyLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.webView = webView;
    }

    /**
     * Wraps an already inflated view, using the default binding component, by way of the
     * deprecated two-argument bind.
     */
    public static AiAssistantDialogBinding bind(@NonNull View view) {
        return AiAssistantDialogBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent, attachToParent has nothing to join and the root comes back detached.
     * With a parent and true, the inflater adds the root to that parent.
     */
    @NonNull
    public static AiAssistantDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return AiAssistantDialogBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AiAssistantDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The same integer appears here and in both inflateInternal calls, so editing one alone
        // would make bind and inflate disagree. The cast throws ClassCastException if the library
        // returns a binding of another class.
        return (AiAssistantDialogBinding) ViewDataBinding.bind(component, view, 2131492965);
    }

    @Deprecated
    @NonNull
    public static AiAssistantDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (AiAssistantDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492965, viewGroup, attachToParent, component);
    }

    @NonNull
    public static AiAssistantDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return AiAssistantDialogBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the root is never attached. Without a parent,
     * LayoutInflater ignores the root element's layout params, so whoever adds the root later must
     * supply them.
     */
    @Deprecated
    @NonNull
    public static AiAssistantDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (AiAssistantDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492965, null, false, component);
    }
}
