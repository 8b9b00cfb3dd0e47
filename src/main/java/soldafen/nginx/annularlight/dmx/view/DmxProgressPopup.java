/*
 * Shows a progress popup with a circular progress view, a percent label, a close icon and a cancel
 * button. The close icon only dismisses. The cancel button calls the OnCancelListener and then
 * dismisses. setProgress pushes a value to both the progress view and the label once the popup's
 * views exist.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import soldafen.nginx.annularlight.R;

public class DmxProgressPopup extends BasePopupView {
    private CircleProgressView progressView;
    private TextView closeView;
    private TextView cancelView;
    private TextView percentView;
    private OnCancelListener cancelListener;
    private Context hostContext;
    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Registers the cancel callback and returns this so calls can be chained.
     */
    public DmxProgressPopup setOnTimeClickListener(OnCancelListener cancelListener){
        this.cancelListener = cancelListener;
        return this;
    }

    public DmxProgressPopup(@NonNull Context context) {
        super(context);
        hostContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        progressView = findViewById(R.id.progressView);
        closeView = findViewById(R.id.close_icon);
        cancelView = findViewById(R.id.tv_cancel);
        percentView = findViewById(R.id.percent_value);

        // Closes without calling any listener, so the caller is not told about the close.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Dismissal happens only inside the null check, so with no listener set this button does
        // nothing.
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener!=null){
                    cancelListener.onCancel();
                    dismiss();
                }
            }
        });
    }

    /**
     * Does nothing before onCreate, when both views are still null, and the value is not stored
     * for later. For example, 42 shows "42%".
     */
    public void setProgress(int progress){
        if (progressView!=null) {
            progressView.setProgress(progress);
        }
        if (percentView!=null){
            percentView.setText(progress+"%");
        }
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_dmx_progress;
    }
}
