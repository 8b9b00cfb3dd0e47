package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A short result message: an icon and a text, closed again after a second on the given handler.
 */
public class MsgDialogFragment extends DialogFragment {
    private final Handler handler;
    private final int iconRes;
    private final String message;

    public MsgDialogFragment(@Nullable Handler handler, int iconRes, String message) {
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        this.iconRes = iconRes;
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(inflater.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(inflater.getContext());
        icon.setImageResource(iconRes);
        box.addView(icon);
        TextView text = new TextView(inflater.getContext());
        text.setText(message);
        box.addView(text);
        return box;
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.postDelayed(() -> {
            if (isAdded()) dismissAllowingStateLoss();
        }, 1000);
    }
}
