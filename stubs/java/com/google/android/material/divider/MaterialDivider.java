// Stand-in for Material Components' MaterialDivider (1.5.0+; the build stays on material 1.4.0): a thin line view.
package com.google.android.material.divider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaterialDivider extends View {
  public MaterialDivider(Context context) {
    this(context, null);
  }

  public MaterialDivider(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Always ceil(density) px tall and draws no line, unlike MaterialDivider.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int thickness = (int) Math.ceil(getResources().getDisplayMetrics().density);
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(thickness, MeasureSpec.EXACTLY));
  }
}
