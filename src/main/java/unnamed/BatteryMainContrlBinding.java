/*
 * Holds the views of fragment_battery_control under one- and two-letter names, together with the
 * BatteryMainContrlViewModel the layout binds to. The implementation passes the 32 views to the
 * constructor, which stores each one once. setViewModel is left to the implementation, and
 * getViewModel returns the mViewModel field as it stands.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.dmx.view.CircleProgressView;
import soldafen.nginx.annularlight.viewmodel.BatteryMainContrlViewModel;

/**
 * Binding base for the fragment_battery_control layout (the smart battery's screen): the views
 * BatteryMainContrlFragment reaches, under the names it uses.
 */
public abstract class BatteryMainContrlBinding extends ViewDataBinding {
    /** Cut off every port. */
    @NonNull
    public final TextView H;
    /** Sends the hex command typed in L. */
    @NonNull
    public final TextView I;
    /** Settings. */
    @NonNull
    public final ImageView J;
    /** The level ring. */
    @NonNull
    public final CircleProgressView K;
    /** A hex command. */
    @NonNull
    public final EditText L;
    /** Back. */
    @NonNull
    public final ImageView M;
    /** Charging (input) animation. */
    @NonNull
    public final ImageView N;
    /** Discharging (output) animation. */
    @NonNull
    public final ImageView O;
    /** Cell temperature help. */
    @NonNull
    public final ImageView P;
    /** Port help: DC 12V, DC 8V, DP/D-TAP, USB A, USB C1, USB C2. */
    @NonNull
    public final ImageView Q;
    @NonNull
    public final ImageView R;
    @NonNull
    public final ImageView S;
    @NonNull
    public final ImageView T;
    @NonNull
    public final ImageView V;
    @NonNull
    public final ImageView W;
    /** Port warnings (shown while the port reports a disconnect cause): USB A, USB C1, USB C2, DC 12V, DC 8V, DP/D-TAP. */
    @NonNull
    public final ImageView X;
    @NonNull
    public final ImageView Y;
    @NonNull
    public final ImageView Z;
    @NonNull
    public final ImageView a0;
    @NonNull
    public final ImageView b0;
    @NonNull
    public final ImageView c0;
    /** Power limits of USB C1 and USB C2 (an index of the view model's usbCPArray). */
    @NonNull
    public final SeekBar e0;
    @NonNull
    public final SeekBar f0;
    /** Title bar. */
    @NonNull
    public final View g0;
    /** Cell temperature. */
    @NonNull
    public final TextView i0;
    /** Port names: DC 12V, DC 8V, DP/D-TAP. */
    @NonNull
    public final TextView k0;
    @NonNull
    public final TextView l0;
    @NonNull
    public final TextView m0;
    /** The battery's name. */
    @NonNull
    public final TextView p0;
    /** Port names: USB A, USB C1, USB C2. */
    @NonNull
    public final TextView q0;
    @NonNull
    public final TextView r0;
    @NonNull
    public final TextView s0;

    /**
     * Named mViewModel, unlike viewModel in the other bindings. It is null until the
     * implementation's setViewModel stores a model.
     */
    @Bindable
    protected BatteryMainContrlViewModel mViewModel;

    /**
     * Parameters run in field order, and each documented group is consecutive. Q through W are the
     * six port help icons, X through c0 the six warnings, k0 to m0 and q0 to s0 the port names,
     * each group in the order its comment lists. Swapping two views of the same type compiles but
     * exchanges ports.
     */
    protected BatteryMainContrlBinding(Object bindingComponent, View root, int localFieldCount,
            TextView H, TextView I, ImageView J, CircleProgressView K, EditText L, ImageView M, ImageView N,
            ImageView O, ImageView P, ImageView Q, ImageView R, ImageView S, ImageView T, ImageView V,
            ImageView W, ImageView X, ImageView Y, ImageView Z, ImageView a0, ImageView b0, ImageView c0,
            SeekBar e0, SeekBar f0, View g0, TextView i0, TextView k0, TextView l0, TextView m0, TextView p0,
            TextView q0, TextView r0, TextView s0) {
        super(bindingComponent, root, localFieldCount);
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.R = R;
        this.S = S;
        this.T = T;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
        this.a0 = a0;
        this.b0 = b0;
        this.c0 = c0;
        this.e0 = e0;
        this.f0 = f0;
        this.g0 = g0;
        this.i0 = i0;
        this.k0 = k0;
        this.l0 = l0;
        this.m0 = m0;
        this.p0 = p0;
        this.q0 = q0;
        this.r0 = r0;
        this.s0 = s0;
    }

    /**
     * The implementation decides how the model reaches the views. Null is accepted.
     */
    public abstract void setViewModel(@Nullable BatteryMainContrlViewModel viewModel);

    @Nullable
    public BatteryMainContrlViewModel getViewModel() {
        return mViewModel;
    }
}
