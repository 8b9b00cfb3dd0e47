/*
 * Abstract data binding for one effect-control layout, exposing the layout's views as public final
 * fields grouped by widget type. The groups are ConstraintLayout containers, image buttons,
 * ImageCompoundButton toggles, image views, LinearLayout panels, seek bars, a RangeSeekBar, text
 * views and plain views. A color-block view, a MaskLayer and a HorizontalChooseViewPage complete
 * the set. A subclass resolves the views, passes them by position to the protected constructor,
 * and implements setViewModel. Callers get an instance through the static bind and inflate
 * overloads, which reach ViewDataBinding with this layout's fixed id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;

import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView;
import soldafen.nginx.annularlight.viewmodel.Pixel12EffectControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public abstract class Pixel12EffectBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned once in the constructor, so a binding keeps pointing at the
     * same view objects for its lifetime. The non-null annotations are a promise to callers; the
     * constructor stores whatever it receives without checking.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ConstraintLayout layoutSpeed;
    @NonNull
    public final ConstraintLayout layoutMode;
    @NonNull
    public final ConstraintLayout layoutColor;
    @NonNull
    public final ConstraintLayout layoutBrightness;
    @NonNull
    public final ConstraintLayout layoutTimer;
    @NonNull
    public final ConstraintLayout layoutPower;
    @NonNull
    public final ConstraintLayout layoutEffect;
    @NonNull
    public final ConstraintLayout layoutCycle;
    @NonNull
    public final ConstraintLayout layoutSync;
    @NonNull
    public final ConstraintLayout layoutAuto;
    @NonNull
    public final ConstraintLayout layoutStrobe;
    @NonNull
    public final ConstraintLayout layoutPreset;
    @NonNull
    public final ConstraintLayout layoutCustom;
    @NonNull
    public final ConstraintLayout layoutFooter;
    /**
     * Typed as the app's own Pixel12ColorBlockView rather than a framework view, so callers can
     * reach its specific methods without a cast.
     */
    @NonNull
    public final Pixel12ColorBlockView colorBlockView;
    /**
     * A ConstraintLayout Guideline is never drawn; it only serves as an anchor that other views
     * are constrained to.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * Plain framework ImageButtons; this class registers no click handlers, so whoever holds the
     * binding attaches them.
     */
    @NonNull
    public final ImageButton buttonBack;
    @NonNull
    public final ImageButton buttonMenu;
    @NonNull
    public final ImageButton buttonPlay;
    @NonNull
    public final ImageButton buttonPause;
    @NonNull
    public final ImageButton buttonNext;
    @NonNull
    public final ImageButton buttonPrev;
    @NonNull
    public final ImageButton buttonLock;
    @NonNull
    public final ImageButton buttonReset;
    @NonNull
    public final ImageButton buttonSave;
    @NonNull
    public final ImageButton buttonShare;
    /**
     * ImageCompoundButton comes from a separate module of the app; the binding only holds the
     * references and wires no check-state listeners.
     */
    @NonNull
    public final ImageCompoundButton toggleRed;
    @NonNull
    public final ImageCompoundButton toggleGreen;
    @NonNull
    public final ImageCompoundButton toggleBlue;
    @NonNull
    public final ImageCompoundButton toggleWhite;
    @NonNull
    public final ImageCompoundButton toggleWarm;
    @NonNull
    public final ImageCompoundButton toggleCool;
    @NonNull
    public final ImageCompoundButton toggleAuto;
    @NonNull
    public final ImageCompoundButton toggleFlash;
    @NonNull
    public final ImageCompoundButton toggleMusic;
    @NonNull
    public final ImageCompoundButton toggleTimer;
    @NonNull
    public final ImageCompoundButton toggleLoop;
    @NonNull
    public final ImageCompoundButton toggleRandom;
    @NonNull
    public final ImageCompoundButton toggleFade;
    @NonNull
    public final ImageCompoundButton toggleBreath;
    @NonNull
    public final ImageCompoundButton toggleWave;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final ImageView iconCenter;
    /**
     * LinearLayout panels; holding the container lets a caller affect a whole group in one call,
     * since setVisibility on a parent also hides or shows its children.
     */
    @NonNull
    public final LinearLayout panelColor;
    @NonNull
    public final LinearLayout panelBrightness;
    @NonNull
    public final LinearLayout panelSpeed;
    @NonNull
    public final LinearLayout panelMode;
    @NonNull
    public final LinearLayout panelTimer;
    @NonNull
    public final LinearLayout panelEffect;
    @NonNull
    public final LinearLayout panelPreset;
    @NonNull
    public final LinearLayout panelSync;
    @NonNull
    public final LinearLayout panelScene;
    @NonNull
    public final LinearLayout panelFooter;
    /**
     * MaskLayer is an app view class from the ui.view package; the binding stores it like any
     * other view.
     */
    @NonNull
    public final MaskLayer maskLayer;
    /**
     * Framework SeekBars; nothing here sets their range or listeners.
     */
    @NonNull
    public final SeekBar seekBarBrightness;
    @NonNull
    public final SeekBar seekBarSpeed;
    @NonNull
    public final SeekBar seekBarSaturation;
    /**
     * RangeSeekBar is an app class from the ui.rangeseekbar package, so it cannot be used
     * interchangeably with the android.widget.SeekBar fields around it.
     */
    @NonNull
    public final RangeSeekBar rangeSeekBarHue;
    @NonNull
    public final SeekBar seekBarTemperature;
    /**
     * TextViews; this abstract class evaluates no binding expressions, so their text is not set
     * here.
     */
    @NonNull
    public final TextView labelRed;
    @NonNull
    public final TextView labelGreen;
    @NonNull
    public final TextView labelBlue;
    @NonNull
    public final TextView labelWhite;
    @NonNull
    public final TextView labelWarm;
    @NonNull
    public final TextView labelCool;
    @NonNull
    public final TextView labelTitle;
    @NonNull
    public final TextView labelValue;
    @NonNull
    public final TextView labelUnit;
    @NonNull
    public final TextView labelHint;
    @NonNull
    public final TextView labelSpeed;
    @NonNull
    public final TextView labelMode;
    @NonNull
    public final TextView labelTimerText;
    @NonNull
    public final TextView labelEffectText;
    @NonNull
    public final TextView labelPresetText;
    @NonNull
    public final TextView labelSyncText;
    @NonNull
    public final TextView labelSceneText;
    @NonNull
    public final TextView labelStatus;
    /**
     * Typed as plain View, so only base View operations are available without a cast.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * HorizontalChooseViewPage comes from an external library; the binding only holds the
     * reference.
     */
    @NonNull
    public final HorizontalChooseViewPage pagerEffects;
    @NonNull
    public final View spacer;
    @Bindable
    protected Pixel12EffectControlViewModel viewModel;
    /**
     * The parameter order is the contract with the subclass, which passes resolved views by
     * position. Reordering or inserting a parameter requires the same change at every call site,
     * or views land in the wrong fields.
     */
    protected Pixel12EffectBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, ConstraintLayout layoutSpeed, ConstraintLayout layoutMode, ConstraintLayout layoutColor, ConstraintLayout layoutBrightness, ConstraintLayout layoutTimer, ConstraintLayout layoutPower, ConstraintLayout layoutEffect, ConstraintLayout layoutCycle, ConstraintLayout layoutSync, ConstraintLayout layoutAuto, ConstraintLayout layoutStrobe, ConstraintLayout layoutPreset, ConstraintLayout layoutCustom, ConstraintLayout layoutFooter, Pixel12ColorBlockView colorBlockView, Guideline guideline, ImageButton buttonBack, ImageButton buttonMenu, ImageButton buttonPlay, ImageButton buttonPause, ImageButton buttonNext, ImageButton buttonPrev, ImageButton buttonLock, ImageButton buttonReset, ImageButton buttonSave, ImageButton buttonShare, ImageCompoundButton toggleRed, ImageCompoundButton toggleGreen, ImageCompoundButton toggleBlue, ImageCompoundButton toggleWhite, ImageCompoundButton toggleWarm, ImageCompoundButton toggleCool, ImageCompoundButton toggleAuto, ImageCompoundButton toggleFlash, ImageCompoundButton toggleMusic, ImageCompoundButton toggleTimer, ImageCompoundButton toggleLoop, ImageCompoundButton toggleRandom, ImageCompoundButton toggleFade, ImageCompoundButton toggleBreath, ImageCompoundButton toggleWave, ImageView iconLeft, ImageView iconRight, ImageView iconCenter, LinearLayout panelColor, LinearLayout panelBrightness, LinearLayout panelSpeed, LinearLayout panelMode, LinearLayout panelTimer, LinearLayout panelEffect, LinearLayout panelPreset, LinearLayout panelSync, LinearLayout panelScene, LinearLayout panelFooter, MaskLayer maskLayer, SeekBar seekBarBrightness, SeekBar seekBarSpeed, SeekBar seekBarSaturation, RangeSeekBar rangeSeekBarHue, SeekBar seekBarTemperature, TextView labelRed, TextView labelGreen, TextView labelBlue, TextView labelWhite, TextView labelWarm, TextView labelCool, TextView labelTitle, TextView labelValue, TextView labelUnit, TextView labelHint, TextView labelSpeed, TextView labelMode, TextView labelTimerText, TextView labelEffectText, TextView labelPresetText, TextView labelSyncText, TextView labelSceneText, TextView labelStatus, View dividerTop, View dividerBottom, HorizontalChooseViewPage pagerEffects, View spacer) {
        // The base class is set up first; it records the binding component, the root view and how
        // many observable local fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one parameter to the field of the same name, in declaration
        // order.
        this.layoutRoot = layoutRoot;
        this.layoutSpeed = layoutSpeed;
        this.layoutMode = layoutMode;
        this.layoutColor = layoutColor;
        this.layoutBrightness = layoutBrightness;
        this.layoutTimer = layoutTimer;
        this.layoutPower = layoutPower;
        this.layoutEffect = layoutEffect;
        this.layoutCycle = layoutCycle;
        this.layoutSync = layoutSync;
        this.layoutAuto = layoutAuto;
        this.layoutStrobe = layoutStrobe;
        this.layoutPreset = layoutPreset;
        this.layoutCustom = layoutCustom;
        this.layoutFooter = layoutFooter;
        this.colorBlockView = colorBlockView;
        this.guideline = guideline;
        this.buttonBack = buttonBack;
        this.buttonMenu = buttonMenu;
        this.buttonPlay = buttonPlay;
        this.buttonPause = buttonPause;
        this.buttonNext = buttonNext;
        this.buttonPrev = buttonPrev;
        this.buttonLock = buttonLock;
        this.buttonReset = buttonReset;
        this.buttonSave = buttonSave;
        this.buttonShare = buttonShare;
        this.toggleRed = toggleRed;
        this.toggleGreen = toggleGreen;
        this.toggleBlue = toggleBlue;
        this.toggleWhite = toggleWhite;
        this.toggleWarm = toggleWarm;
        this.toggleCool = toggleCool;
        this.toggleAuto = toggleAuto;
        this.toggleFlash = toggleFlash;
        this.toggleMusic = toggleMusic;
        this.toggleTimer = toggleTimer;
        this.toggleLoop = toggleLoop;
        this.toggleRandom = toggleRandom;
        this.toggleFade = toggleFade;
        this.toggleBreath = toggleBreath;
        this.toggleWave = toggleWave;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.panelColor = panelColor;
        this.panelBrightness = panelBrightness;
        this.panelSpeed = panelSpeed;
        this.panelMode = panelMode;
        this.panelTimer = panelTimer;
        this.panelEffect = panelEffect;
        this.panelPreset = panelPreset;
        this.panelSync = panelSync;
        this.panelScene = panelScene;
        this.panelFooter = panelFooter;
        this.maskLayer = maskLayer;
        this.seekBarBrightness = seekBarBrightness;
        this.seekBarSpeed = seekBarSpeed;
        this.seekBarSaturation = seekBarSaturation;
        this.rangeSeekBarHue = rangeSeekBarHue;
        this.seekBarTemperature = seekBarTemperature;
        this.labelRed = labelRed;
        this.labelGreen = labelGreen;
        this.labelBlue = labelBlue;
        this.labelWhite = labelWhite;
        this.labelWarm = labelWarm;
        this.labelCool = labelCool;
        this.labelTitle = labelTitle;
        this.labelValue = labelValue;
        this.labelUnit = labelUnit;
        this.labelHint = labelHint;
        this.labelSpeed = labelSpeed;
        this.labelMode = labelMode;
        this.labelTimerText = labelTimerText;
        this.labelEffectText = labelEffectText;
        this.labelPresetText = labelPresetText;
        this.labelSyncText = labelSyncText;
        this.labelSceneText = labelSceneText;
        this.labelStatus = labelStatus;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.pagerEffects = pagerEffects;
        this.spacer = spacer;
    }
    public abstract void setViewModel(@Nullable Pixel12EffectControlViewModel viewModel);
    /**
     * Returns the last value written by the subclass's setter, or null if none was set.
     */
    @Nullable
    public Pixel12EffectControlViewModel getViewModel() {
      return viewModel;
    }
    /**
     * Default-component path for a view already inflated from this layout; it defers to the
     * deprecated overload below.
     */
    public static Pixel12EffectBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given parent's layout parameters; attachToRoot decides whether
     * the new view is also added to that parent.
     */
    @NonNull
    public static Pixel12EffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Pixel12EffectBinding bind(@NonNull View view, @Nullable Object component) {
      // ViewDataBinding.bind uses the layout id to pick the binding for that layout, and the cast
      // assumes the view came from this layout.
      return (Pixel12EffectBinding) ViewDataBinding.bind(component, view, 2131493200);
    }

    @Deprecated
    @NonNull
    public static Pixel12EffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates the layout and creates its binding in one step, with the inflated
      // view as the binding's root.
      return (Pixel12EffectBinding)inflateInternal(inflater, 2131493200, root, attachToRoot, component);
    }

    @NonNull
    public static Pixel12EffectBinding inflate(@NonNull LayoutInflater inflater) {
      // Shortest form: no parent, no attaching, and the default component.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Pixel12EffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null parent, the root's layout_ attributes have no container to build LayoutParams
      // from, so the caller supplies them when adding the view.
      return (Pixel12EffectBinding)inflateInternal(inflater, 2131493200, null, false, component);
    }
}
