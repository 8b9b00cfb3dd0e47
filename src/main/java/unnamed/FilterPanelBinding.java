/*
 * Holds typed references to the views of the filter_panel layout, plus static factories that
 * either bind an already inflated view or inflate the layout. Every factory ends in a
 * ViewDataBinding call with R.layout.filter_panel and casts the result to this abstract type, so
 * the object that call returns for that layout id must be a subclass of it. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(), which is whatever default
 * component the app has set, possibly null. The public final fields are set once in the
 * constructor and never reassigned, so callers read them directly after binding.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Abstract, so an instance is always some subclass; the factories obtain it through
 * ViewDataBinding and cast it.
 */
public abstract class FilterPanelBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Eight image views assigned in constructor order; since all share the ImageView type,
     * reordering the constructor parameters would still compile but would swap the views silently.
     */
    @NonNull
    public final ImageView iconFirst, iconSecond, iconThird, iconFourth,
            iconFifth, iconSixth, iconSeventh, iconEighth;

    /**
     * Seven LinearLayout sections, matched by position in the constructor the same way as the
     * icons.
     */
    @NonNull
    public final LinearLayout sectionFirst, sectionSecond, sectionThird, sectionFourth, sectionFifth,
            sectionSixth, sectionSeventh;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final RelativeLayout headerContainer;

    /**
     * Four RangeSeekBar widgets, also matched by position, so their constructor order must stay
     * aligned with these fields.
     */
    @NonNull
    public final RangeSeekBar priceRangeBar, ratingRangeBar, distanceRangeBar, sizeRangeBar;

    /**
     * Four TextView labels, matched by position like the other same-typed groups.
     */
    @NonNull
    public final TextView minLabel, maxLabel, selectedLabel, resultLabel;

    @NonNull
    public final HorizontalChooseViewPage pageChooser;


    /**
     * obj is the binding component and i goes to ViewDataBinding as the number of observable local
     * fields it tracks; each remaining argument is stored unchanged in the field of the same name.
     */
    protected FilterPanelBinding(Object obj, View view, int i,
            ConstraintLayout rootLayout, ImageView iconFirst, ImageView iconSecond,
            ImageView iconThird, ImageView iconFourth, ImageView iconFifth,
            ImageView iconSixth, ImageView iconSeventh, ImageView iconEighth,
            LinearLayout sectionFirst, LinearLayout sectionSecond, LinearLayout sectionThird,
            LinearLayout sectionFourth, LinearLayout sectionFifth, LinearLayout sectionSixth,
            LinearLayout sectionSeventh, NestedScrollView scrollContainer,
            RelativeLayout headerContainer,
            RangeSeekBar priceRangeBar, RangeSeekBar ratingRangeBar,
            RangeSeekBar distanceRangeBar, RangeSeekBar sizeRangeBar,
            TextView minLabel, TextView maxLabel, TextView selectedLabel,
            TextView resultLabel, HorizontalChooseViewPage pageChooser) {
        super(obj, view, i);

        this.rootLayout = rootLayout;

        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;

        this.sectionFirst = sectionFirst;
        this.sectionSecond = sectionSecond;
        this.sectionThird = sectionThird;
        this.sectionFourth = sectionFourth;
        this.sectionFifth = sectionFifth;
        this.sectionSixth = sectionSixth;
        this.sectionSeventh = sectionSeventh;

        this.scrollContainer = scrollContainer;

        this.headerContainer = headerContainer;

        this.priceRangeBar = priceRangeBar;
        this.ratingRangeBar = ratingRangeBar;
        this.distanceRangeBar = distanceRangeBar;
        this.sizeRangeBar = sizeRangeBar;

        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.selectedLabel = selectedLabel;
        this.resultLabel = resultLabel;

        this.pageChooser = pageChooser;
    }


    /**
     * The view must come from the filter_panel layout, because the layout id passed on is fixed.
     */
    public static FilterPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterPanelBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FilterPanelBinding) ViewDataBinding.bind(obj, view, R.layout.filter_panel);
    }


    /**
     * z decides whether the inflated root is attached to viewGroup; with z false, viewGroup only
     * supplies layout parameters for the root.
     */
    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates with no parent, so the root has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FilterPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.filter_panel,
                viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object obj) {
        // The null parent and false attach flag give the same result as the single-argument
        // inflate above.
        return (FilterPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.filter_panel, null,
                false, obj);
    }
}
