package soldafen.nginx.annularlight.utils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * A centred spinner shown while work runs.
 */
public class LoadingCenterDialog extends CenterPopupView {
    public LoadingCenterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createImplView() {
        return new ProgressBar(getContext());
    }
}
