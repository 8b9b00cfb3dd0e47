/*
 * Shows a two-button confirm popup with an optional title, a tip, and negative and positive
 * buttons. Text IDs and the title visibility set before the popup is built are stored and applied
 * in onCreate. Setters called afterwards change the views directly. Both buttons dismiss first and
 * then call the matching OnResetListener method if a listener is set.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import soldafen.nginx.annularlight.R;

public class DmxFrameResetPopup extends BasePopupView {
    private TextView titleView;
    private TextView tipsView;
    private TextView negativeView;
    private TextView positiveView;
    /**
     * Resource IDs for the texts. A value of 0 keeps the layout's own text.
     */
    private int negativeRes;
    private int positiveRes;
    private int tipsRes;
    private int titleRes;
    /**
     * Defaults to visible. It is always applied in onCreate, unlike the text IDs, which are
     * skipped when 0.
     */
    private int titleVisibility = View.VISIBLE;
    private OnResetListener resetListener;
    private Context hostContext;
    
    public interface OnResetListener {
        void onCancel();
        void onSure();
    }
    
    public DmxFrameResetPopup(@NonNull Context context) {
        super(context);
        hostContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        tipsView = findViewById(R.id.tv_tips);
        positiveView = findViewById(R.id.tv_positive);
        negativeView = findViewById(R.id.tv_negative);
        if (titleRes != 0){
            titleView.setText(titleRes);
        }
        if (tipsRes != 0){
            tipsView.setText(tipsRes);
        }
        if (negativeRes != 0){
            negativeView.setText(negativeRes);
        }
        if (positiveRes != 0){
            positiveView.setText(positiveRes);
        }
        titleView.setVisibility(titleVisibility);
        // The cancel button reports onCancel and the confirm button reports onSure. Each dismisses
        // before notifying.
        negativeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (resetListener !=null){
                    resetListener.onCancel();
                }
            }
        });

        positiveView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (resetListener !=null){
                    resetListener.onSure();
                }
            }
        });
    }

    /**
     * Stores the ID for onCreate and updates the view directly if it already exists. It returns
     * this for chaining.
     */
    public DmxFrameResetPopup setTips(int res) {
        tipsRes = res;
        if(tipsView!=null) {
            tipsView.setText(res);
        }
        return this;
    }

    public DmxFrameResetPopup setTitle(int res) {
        titleRes = res;
        if(titleView!=null) {
            titleView.setText(res);
        }
        return this;
    }

    /**
     * Takes a View visibility constant, for example View.GONE to hide the title, and is applied
     * now or in onCreate.
     */
    public DmxFrameResetPopup setTitleVisibility(int visibility) {
        titleVisibility = visibility;
        if (titleView !=null) {
            titleView.setVisibility(visibility);
        }
        return this;
    }

    public DmxFrameResetPopup setTvNegative(int res) {
        negativeRes = res;
        if (negativeView !=null) {
            negativeView.setText(res);
        }
        return this;
    }

    public DmxFrameResetPopup setTvPositive(int res) {
        positiveRes = res;
        if (positiveView !=null) {
            positiveView.setText(res);
        }
        return this;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_dmx_frame_reset;
    }

    /**
     * Registers the callback that receives both onCancel and onSure.
     */
    public DmxFrameResetPopup setOnFrameDelClickListener(OnResetListener resetListener){
        this.resetListener = resetListener;
        return this;
    }
}
