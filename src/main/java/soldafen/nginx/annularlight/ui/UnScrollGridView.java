/*
 * Makes a GridView take the full height of all its rows instead of scrolling inside a bounded
 * height.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class UnScrollGridView extends GridView {
    public UnScrollGridView(Context context) {
        super(context);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Set custom height
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >>2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
    public UnScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public UnScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
