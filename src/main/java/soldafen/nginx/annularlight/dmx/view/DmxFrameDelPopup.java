/*
 * Shows a delete confirmation popup with cancel and delete buttons and a toggle row. Cancel only
 * dismisses. Delete calls the OnDelListener before dismissing. Tapping the container flips a flag,
 * swaps the check icon and writes the flag to the "config" preference store under
 * DMX_SHOW_DEL_FRAME.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import soldafen.nginx.annularlight.R;

import unnamed.PreferenceStore;

public class DmxFrameDelPopup extends BasePopupView {
    private TextView deleteView;
    private TextView cancelView;
    private OnDelListener delListener;
    private Context hostContext;
    private LinearLayout container;
    private ImageView checkIcon;
    /**
     * Starts false for each new popup, so the first tap on the row sets true.
     */
    private boolean showDelFrame = false;
    
    public interface OnDelListener {
        void onDel();
    }
    
    public DmxFrameDelPopup(@NonNull Context context) {
        super(context);
        hostContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        container = findViewById(R.id.container);
        checkIcon = findViewById(R.id.check_icon);
        deleteView = findViewById(R.id.tv_positive);
        cancelView = findViewById(R.id.tv_negative);

        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Unlike the cancel button, this calls the listener before dismissing.
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delListener !=null){
                    delListener.onDel();
                }
                dismiss();
            }
        });

        // Each tap flips the flag and saves it at once, so the stored value matches the icon even
        // if the popup is then cancelled.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelFrame = !showDelFrame;
                if (showDelFrame) {
                    checkIcon.setImageResource(R.drawable.select_true);
                } else {
                    checkIcon.setImageResource(R.drawable.select_false);
                }
                // 保存状态
                PreferenceStore.getInstance("config").put("DMX_SHOW_DEL_FRAME",showDelFrame);
            }
        });
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_dmx_frame_del;
    }

    /**
     * Registers the delete callback and returns this so calls can be chained.
     */
    public DmxFrameDelPopup setOnFrameDelClickListener(OnDelListener delListener){
        this.delListener = delListener;
        return this;
    }
}
