/*
 * An overlay layout that inflates loading_layout into itself and shows a progress bar with a line
 * of text, with the tip icon starting hidden. Callers set the message through the two setText
 * overloads or reset it with showLoading, and setBackgroud gives the overlay the gray_shadow
 * colour. Because it consumes every touch that reaches it, views underneath cannot be clicked
 * while it is shown.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import soldafen.nginx.annularlight.R;

public class LoadingView extends LinearLayout {

    private Context context;
    private TextView textView;
    private ProgressBar progressBar;
    private RelativeLayout rootLayout;
    private ImageView imageView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 初始化显示控件
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated views become children of this layout, so the later
        // findViewById calls on this view find them.
        View view = inflater.inflate(R.layout.loading_layout, this, true);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        textView = (TextView) findViewById(R.id.text_tip);
        imageView = (ImageView) findViewById(R.id.icon_tip);
        imageView.setVisibility(GONE);
        rootLayout = (RelativeLayout) findViewById(R.id.loadingRl);
        progressBar.setVisibility(VISIBLE);
    }


    public void setText(final String msg) {
        textView.setText(msg);
    }


    public void setBackgroud() {
        rootLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_shadow, null));
    }

    public void setText(@StringRes int msgId) {
        textView.setText(msgId);
    }


    /**
     * Returns the view to its loading state: icon hidden, the loading string shown and the
     * progress bar visible.
     */
    public void showLoading() {
        imageView.setVisibility(GONE);
        textView.setText(R.string.loading);
        progressBar.setVisibility(VISIBLE);
    }

    public void showSuccess() {

    }

    public void showFail() {


    }

    /**
     * 拦截屏幕触摸事件 使后面的控件禁止点击
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
      return true;
    }
}
