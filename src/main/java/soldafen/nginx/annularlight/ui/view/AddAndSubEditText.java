/*
 * An EditText whose left and right compound drawables act as tap targets. Each touch release is
 * checked against the right drawable's area first, then the left's, and a hit goes to a registered
 * listener instead of normal text editing. The right drawable is kept at construction so it can be
 * hidden and shown again. A collapsed caret is always moved to the end of the text.
 */
package soldafen.nginx.annularlight.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

//加减号
@SuppressLint("AppCompatCustomView")
public class AddAndSubEditText extends EditText {
	/**
	 * Captured once in each constructor, so setDrawableRightVisible restores this instance, not
	 * one set later.
	 */
	private Drawable rightDrawable;
	private OnDrawableClickListener listener;
	private OnDrawableRightClickListener rightListener;
	private OnDrawableLeftClickListener leftListener;
	/**
	 * Indexes follow the left, top, right, bottom order of getCompoundDrawables.
	 */
	final int drawableLeftIndex = 0;
	final int drawableTopIndex = 1;
	final int drawableRightIndex = 2;
	final int drawableBottomIndex = 3;

	public AddAndSubEditText(Context context) {
		super(context);
		rightDrawable = getCompoundDrawables()[drawableRightIndex];
	}

	public AddAndSubEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		rightDrawable = getCompoundDrawables()[drawableRightIndex];
	}

	public AddAndSubEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		rightDrawable = getCompoundDrawables()[drawableRightIndex];
	}

	@SuppressLint("NewApi")
	public AddAndSubEditText(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		rightDrawable = getCompoundDrawables()[drawableRightIndex];
	}

	public void setOnDrawableClickListener(OnDrawableClickListener listener) {
		this.listener = listener;
	}

	public void setOnDrawableLeftListener(OnDrawableLeftClickListener leftListener) {
		this.leftListener = leftListener;
	}

	public void setOnDrawableRightListener(OnDrawableRightClickListener rightListener) {
		this.rightListener = rightListener;
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		// Only a collapsed caret is moved, so typing always appends; for text "12", tapping
		// between the digits puts the caret after "2". Range selections are left alone.
		if (selStart == selEnd) {
			if (getText() == null)
				setSelection(0);
			else {
				setSelection(getText().length());
			}
		}
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		// Only the release is handled here; every other action goes straight to the default
		// handling.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (rightListener != null) {
				Drawable rightDrawable = getCompoundDrawables()[drawableRightIndex];
				// A hit is an X within one drawable width of this view's right edge.
				if (rightDrawable != null && event.getX() >= (getWidth() - rightDrawable.getBounds().width())) {
					rightListener.onDrawableRightClick(this);
					return true;
				}
			}

			// The combined listener gets a right tap only when no dedicated right listener is set.
			if (listener != null) {
				Drawable rightDrawable = getCompoundDrawables()[drawableRightIndex];
				if (rightDrawable != null && event.getX() >= (getWidth() - rightDrawable.getBounds().width())) {
					listener.onDrawableRightClick(this);
					return true;
				}
			}

			if (leftListener != null) {
				Drawable leftDrawable = getCompoundDrawables()[drawableLeftIndex];
				// Measured from the view's left edge, so a 48-wide drawable takes X from 0 to 48.
				if (leftDrawable != null && event.getX() <= leftDrawable.getBounds().width()) {
					leftListener.onDrawableLeftClick(this);
					return true;
				}
			}

			if (listener != null) {
				Drawable leftDrawable = getCompoundDrawables()[drawableLeftIndex];
				if (leftDrawable != null && event.getX() <= leftDrawable.getBounds().width()) {
					listener.onDrawableLeftClick(this);
					return true;
				}
			}
		}
		// Taps outside both drawables keep normal EditText behaviour.
		return super.onTouchEvent(event);
	}

	public void setDrawableRightVisible(boolean visible) {
		// Passing null hides the right drawable while the other three stay as they are.
		setCompoundDrawables(getCompoundDrawables()[drawableLeftIndex],
				getCompoundDrawables()[drawableTopIndex],
				visible ? rightDrawable : null,
				getCompoundDrawables()[drawableBottomIndex]);
	}

	public interface OnDrawableLeftClickListener {
		void onDrawableLeftClick(View view);
	}

	public interface OnDrawableRightClickListener {
		void onDrawableRightClick(View view);
	}

	public interface OnDrawableClickListener {
		void onDrawableRightClick(View view);

		void onDrawableLeftClick(View view);
	}
}
