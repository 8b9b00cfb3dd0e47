// Stand-in for NewbieGuide's Controller: lays each guide page over the activity (shade with holes at the highlighted views), a tap goes to the next page; a label is shown once.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout guideLayout;
    private int current;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        if (guideLayout != null || prefs.getInt(builder.label, 0) >= 1 || builder.guidePages.isEmpty()) return;
        final ViewGroup decor = builder.activity.findViewById(android.R.id.content);
        if (decor == null) return;
        decor.post(() -> {
            if (guideLayout != null || builder.activity.isFinishing()) return;
            prefs.edit().putInt(builder.label, prefs.getInt(builder.label, 0) + 1).apply();
            guideLayout = new GuideLayout(builder.activity);
            guideLayout.setOnClickListener(v -> showPage(current + 1));
            decor.addView(guideLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            showPage(0);
            if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(this);
        });
    }

    public void showPage(int position) {
        if (guideLayout == null) return;
        if (position >= builder.guidePages.size()) {
            remove();
            return;
        }
        current = position;
        guideLayout.removeAllViews();
        GuidePage page = builder.guidePages.get(position);
        if (page.getLayoutResId() != 0) LayoutInflater.from(builder.activity).inflate(page.getLayoutResId(), guideLayout, true);
        guideLayout.invalidate();
    }

    public void remove() {
        if (guideLayout == null) return;
        ViewGroup parent = (ViewGroup) guideLayout.getParent();
        if (parent != null) parent.removeView(guideLayout);
        guideLayout = null;
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }

    /** Shade over the screen with a clear hole at each highlighted view of the current page. */
    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The shade is always this color, while NewbieGuide takes each page's background color
            // and uses this one only as its default.
            canvas.drawColor(0xB2000000);
            int[] mine = new int[2];
            getLocationInWindow(mine);
            int[] at = new int[2];
            for (View view : builder.guidePages.get(current).getHighLights()) {
                if (view == null || !view.isShown()) continue;
                view.getLocationInWindow(at);
                Rect r = new Rect(at[0] - mine[0], at[1] - mine[1], at[0] - mine[0] + view.getWidth(), at[1] - mine[1] + view.getHeight());
                canvas.drawRect(r, clear);
            }
        }
    }
}
