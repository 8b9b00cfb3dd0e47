package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.DL200ABViewModel;

/**
 * Abstract binding base for layout 2131493132. Each view field is assigned once in the
 * constructor, and subclasses supply setViewModel.
 */
public abstract class FragmentDL200ABBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText editTextInput;

    @NonNull
    public final ImageView eighthImage;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final ImageView ninthImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relativeContainer;

    @NonNull
    public final RelativeLayout relativeFirst;

    @NonNull
    public final RelativeLayout relativeFourth;

    @NonNull
    public final RelativeLayout relativeSecond;

    @NonNull
    public final RelativeLayout relativeThird;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView seventhImage;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final ImageView tenthImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View separatorView;

    /**
     * Null until setViewModel is called. It is protected so subclasses can read it while binding.
     */
    @Bindable
    protected DL200ABViewModel viewModel;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout thirdLayout;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in exactly
     * this order. i goes unchanged to ViewDataBinding as the count of observable fields the
     * subclass tracks.
     */
    protected FragmentDL200ABBinding(Object bindingComponent, View view, int i, AppCompatEditText editTextInput, LinearLayout containerLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, ImageView seventhImage, ImageView eighthImage, ImageView ninthImage, ImageView tenthImage, AppCompatTextView titleText, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, RelativeLayout relativeContainer, ProgressBar progressBar, RelativeLayout relativeFirst, RelativeLayout relativeSecond, RelativeLayout relativeThird, RelativeLayout relativeFourth, SeekBar seekBar, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh, View separatorView) {
        super(bindingComponent, view, i);
        this.editTextInput = editTextInput;
        this.containerLayout = containerLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.ninthImage = ninthImage;
        this.tenthImage = tenthImage;
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.relativeContainer = relativeContainer;
        this.progressBar = progressBar;
        this.relativeFirst = relativeFirst;
        this.relativeSecond = relativeSecond;
        this.relativeThird = relativeThird;
        this.relativeFourth = relativeFourth;
        this.seekBar = seekBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.separatorView = separatorView;
    }

    public static FragmentDL200ABBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil. The view must be the root of the layout
        // whose id appears in the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDL200ABBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the four-argument inflate with no parent and attachContainer false.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DL200ABViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable DL200ABViewModel dL200ABViewModel);

    @Deprecated
    public static FragmentDL200ABBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast directly to this type, using the same layout
        // id as inflate.
        return (FragmentDL200ABBinding) ViewDataBinding.bind(component, view, 2131493132);
    }

    @NonNull
    public static FragmentDL200ABBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachContainer) {
        // When attachContainer is true, the inflated root is added to root. When false, root only
        // supplies layout params.
        return inflate(inflater, root, attachContainer, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDL200ABBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachContainer, @Nullable Object component) {
        return (FragmentDL200ABBinding) ViewDataBinding.inflateInternal(inflater, 2131493132, root, attachContainer, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDL200ABBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout params from a container.
        return (FragmentDL200ABBinding) ViewDataBinding.inflateInternal(inflater, 2131493132, null, false, component);
    }
}
