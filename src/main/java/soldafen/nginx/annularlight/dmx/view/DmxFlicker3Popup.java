/*
 * Shows a one-button notice popup with a title, a tip and a confirm button. Text resource IDs
 * given before the popup is built are stored and applied in onCreate. IDs given afterwards are set
 * on the views directly. Pressing the button dismisses the popup and then calls the OnSureListener
 * if one is set.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import soldafen.nginx.annularlight.R;

public class DmxFlicker3Popup extends BasePopupView {
    /**
     * Resource IDs for the three texts. A value of 0 keeps the text defined in the layout.
     */
    private int titleRes;
    private int tipsRes;
    private int positiveRes;
    private TextView titleView;
    private TextView tipsView;
    private TextView positiveView;
    private Context hostContext;
    private OnSureListener sureListener;

    public interface OnSureListener {
        void onSure();
    }
    
    public DmxFlicker3Popup(@NonNull Context context) {
        super(context);
        hostContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        tipsView = findViewById(R.id.tv_tips);
        positiveView = findViewById(R.id.tv_positive);
        
        if (titleRes != 0) titleView.setText(titleRes);
        if (tipsRes != 0) tipsView.setText(tipsRes);
        if (positiveRes != 0) positiveView.setText(positiveRes);

        // Dismisses first and then notifies, so the listener runs while the popup is already
        // closing.
        positiveView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (sureListener !=null){
                    sureListener.onSure();
                }
            }
        });
    }

    /**
     * Stores the ID for onCreate, and also sets it directly when the view already exists. It
     * returns this so calls can be chained.
     */
    public DmxFlicker3Popup setTips(int res) {
        tipsRes = res;
        if (tipsView !=null) {
            tipsView.setText(res);
        }
        return this;
    }
    
    public DmxFlicker3Popup setTitle(int res) {
        titleRes = res;
        if (titleView !=null) {
            titleView.setText(res);
        }
        return this;
    }

    public DmxFlicker3Popup setTvPositive(int res) {
        positiveRes = res;
        if (positiveView !=null) {
            positiveView.setText(res);
        }
        return this;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_dmx_flicker_3;
    }

    /**
     * Registers the callback for the confirm button. Passing null leaves the button only
     * dismissing the popup.
     */
    public DmxFlicker3Popup setOnFrameDelClickListener(OnSureListener sureListener){
        this.sureListener = sureListener;
        return this;
    }
}
