/*
 * Makes an image button checkable. A click toggles the checked flag, and setChecked stores it and
 * refreshes the drawable state. While checked, onCreateDrawableState adds state_checked, and
 * drawableStateChanged pushes that state into the source drawable, so a stateful drawable can show
 * a different image per state. Each real change is reported to the public listener, then the
 * package-private widget listener, then autofill. The shared notifying flag keeps a listener's own
 * setChecked call from starting a second round of notifications.
 */
package soldafen.nginx.image_compound_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.ViewDebug;
import android.view.autofill.AutofillManager;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

public class ImageCompoundButton extends AppCompatImageButton implements Checkable {

    private final static String TAG = ImageCompoundButton.class.getSimpleName();

    /**
     * Merged into the drawable state whenever the button is checked; it needs exactly one extra
     * slot, which onCreateDrawableState reserves.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean initialized = false;

    private boolean checked;

    public interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a compound button has changed.
         *
         * @param buttonView The compound button view whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         */
        void onCheckedChanged(ImageCompoundButton buttonView, boolean isChecked);
    }

    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Package-private second listener, always notified after the public one and given the same
     * value.
     */
    private OnCheckedChangeListener onCheckedChangeWidgetListener;

    /**
     * Set while listeners are being notified, to prevent recursive notifications.
     */
    private boolean notifying;

    public ImageCompoundButton(Context context) {
        this(context, null);
    }

    public ImageCompoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Only the first three arguments reach the superclass; defStyleRes is used only to read this
     * view's own styled attributes. The field checked starts false, so setChecked(false) from a
     * layout without android:checked changes nothing and fires no callbacks.
     */
    public ImageCompoundButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageCompoundButton, defStyleAttr, defStyleRes);
        final boolean checked = a.getBoolean(R.styleable.ImageCompoundButton_android_checked, false);
        setChecked(checked);
        initialized = true;
        a.recycle();

        applySrcTint();

        // Makes sure taps reach performClick, which is where the checked state is toggled.
        setClickable(true);
    }

    /**
     * Mutates the source drawable and syncs it with the current drawable state.
     */
    private void applySrcTint() {
        // mutate() gives this view its own drawable state, so later setState calls do not spill
        // into other views built from the same resource.
        Drawable d = getDrawable();
        if (d != null) {
            d = d.mutate();
            if (d.isStateful()) {
                d.setState(getDrawableState());
            }
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable d = getDrawable();
        if (d != null && d.isStateful()) {
            // setState returns true only when the drawable's appearance actually changed, so the
            // redraw is skipped otherwise.
            if (d.setState(getDrawableState())) {
                invalidateDrawable(d);
            }
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one spare slot beyond the caller's request, so mergeDrawableStates can append
        // state_checked without overflowing the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Because the state is toggled before super.performClick, any OnClickListener already sees
        // the new checked state.
        toggle();
        final boolean handled = super.performClick();
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;
    }

    @Override
    public void setChecked(boolean checked) {
        // An equal value returns at once, so repeated calls with the same state fire no callbacks.
        if (this.checked != checked) {
            initialized =false;

            this.checked = checked;
            refreshDrawableState();

            // Avoid infinite recursions if setChecked() is called from a listener
            if (notifying) {
                return;
            }

            // Example: while handling true, a listener calls setChecked(false). Its nested call
            // updates the field and the drawable but returns at the guard, and the outer call then
            // passes this.checked, now false, to the widget listener and autofill.
            notifying = true;
            if (this.onCheckedChangeListener != null) {
                this.onCheckedChangeListener.onCheckedChanged(this, this.checked);
            }
            if (this.onCheckedChangeWidgetListener != null) {
                this.onCheckedChangeWidgetListener.onCheckedChanged(this, this.checked);
            }

            // AutofillManager exists only from API 26, hence the version check; a null manager
            // skips the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final AutofillManager afm = getContext().getSystemService(AutofillManager.class);
                if (afm != null) {
                    afm.notifyValueChanged(this);
                }
            }

            // Cleared only after every notification, so setChecked calls made by either listener
            // or by autofill stay silent.
            notifying = false;
        }
    }

    @ViewDebug.ExportedProperty
    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Register a callback to be invoked when the checked state of this button
     * changes.
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeWidgetListener = listener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
