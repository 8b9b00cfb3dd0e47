/*
 * The caller passes the activity for strings, the last chosen time and a Handler. The dialog fills
 * its field from originTime and checks the entry when sure is pressed. If the entry passes, it
 * closes and posts the value to the OnSureListener through the handler. Cancel only closes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/**
 * Reads the R360 turntable's own run time in seconds. It starts from the time chosen last (the
 * custom button's text, when that is a number); an empty or zero entry, or one past the two bytes
 * the run time is sent in (0xFFFF means "hold"), keeps the dialog open.
 */
public class CustomDurationDialog extends DialogFragment {
    private static final int MAX_SECONDS = 0xFFFE;
    private final Activity activity;
    private final String originTime;
    private final Handler handler;
    private OnSureListener sureListener;

    public CustomDurationDialog(Activity activity, String originTime, Handler handler) {
        this.activity = activity;
        this.originTime = originTime;
        this.handler = handler;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window's own background is made transparent, so only the inflated layout's
        // background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_r360_custom_duration, container, false);
        EditText input = view.findViewById(R.id.duration_input);
        // A non-numeric originTime, such as a label, leaves the field empty.
        if (originTime != null && originTime.matches("\\d+")) {
            input.setText(originTime);
        }
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        TextView sure = view.findViewById(R.id.sure);
        sure.setOnClickListener(v -> {
            String text = input.getText().toString();
            // The one-to-five-digit pattern keeps parseInt from overflowing. "70000" passes it and
            // is then refused by the range check. "123456" or an empty entry becomes 0 and is
            // refused as well.
            int time = text.matches("\\d{1,5}") ? Integer.parseInt(text) : 0;
            if (time < 1 || time > MAX_SECONDS) {
                input.setError(activity.getString(R.string.r360_duration_range, MAX_SECONDS));
                return;
            }
            // The dialog closes before the listener runs, because the post runs the listener later
            // on the handler's thread.
            dismiss();
            if (sureListener != null) {
                handler.post(() -> sureListener.onSure(time));
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is four fifths of the screen, so a 1080-pixel-wide screen gives a dialog 864
        // pixels wide. The height follows the content.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnSureListener(OnSureListener listener) {
        this.sureListener = listener;
    }

    public interface OnSureListener {
        void onSure(int time);
    }
}
