/*
 * Creates a RoundViewDelegate for itself once the text view is built, and lets it repaint the
 * background whenever the layout bounds change.
 */
package soldafen.nginx.annularlight.ui.view.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a rounded, single-colour background held by its {@link RoundViewDelegate}.
 */
public class RoundTextView extends AppCompatTextView {

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The default half-height corners depend on the view's height, which is known only after
        // layout, so the background is rebuilt when the bounds change.
        if (changed) {
            delegate.setBgSelector();
        }
    }
}
