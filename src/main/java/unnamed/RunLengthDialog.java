/*
 * A dialog fragment that asks for a whole number, starting from an initial value, and hands the
 * accepted number to an OnSureListener when the confirm button is pressed. The initial value
 * survives re-creation through the saved-instance Bundle. After re-creation the context comes from
 * onAttach and the handler is a new main-looper Handler. onViewCreated wires a text watcher that
 * keeps the field numeric, a delayed task that shows the keyboard and pre-fills the value, and the
 * two buttons.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class RunLengthDialog extends DialogFragment {
    private Context context;
    private int initialValue;
    private EditText input;
    private Handler handler;
    /**
     * Not saved in the Bundle, so after re-creation it is null until setOnSureListener is called
     * again, and confirm then only dismisses.
     */
    private OnSureListener sureListener;

    public RunLengthDialog(Context context1, int timelapseRuntimeValue, Handler handler1) {
        context = context1;
        initialValue = timelapseRuntimeValue;
        handler = handler1;
    }

    /**
     * Used when the framework re-creates the fragment; only the handler is built here, and the
     * context arrives later in onAttach.
     */
    public RunLengthDialog() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onAttach(@NonNull Context context1) {
        super.onAttach(context1);
        // Keeps a context given to the constructor and only fills it in when the no-arg
        // constructor left it null.
        if (context == null) {
            context = context1;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the saved value replaces the 0 left by the no-arg constructor; the getInt
        // fallback keeps the current value if the key is absent.
        if (savedInstanceState != null) {
            initialValue = savedInstanceState.getInt("initialValue", initialValue);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("initialValue", initialValue);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.run_length, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        input = view.findViewById(R.id.info_inputText);
        Log.e("RunLengthDialog", "onViewCreated: mInputValue-->" + initialValue);
        // Focus is requested up front so the delayed showSoftInput call below has a focused field
        // to target.
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Parsing only checks the text. It fails on a non-digit and on a number beyond
                    // int range such as 9999999999. Example: "12" plus a typed "a" gives "12a"
                    // with count 1, and the text is cut back to "12".
                    Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // drop the characters just typed when the text is no longer a number
                    if (input.getText().toString().length() > 0) {
                        // setText re-runs this watcher on the shortened text and resets the
                        // cursor, so the selection is moved back to the end.
                        input.setText(input.getText().toString().substring(0, input.getText().toString().length() - count));
                        input.setSelection(input.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs 200 ms later on the handler's looper. It shows the soft keyboard, then writes the
        // initial value and selects all of it, so the first key press replaces it.
        handler.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(input, 0);
            input.setText(String.valueOf(initialValue));
            input.setSelection(0, input.getText().length());
        }, 200);
        TextView cancelButton = view.findViewById(R.id.info_deviceCancel);
        TextView sureButton = view.findViewById(R.id.info_deviceSure);
        // Cancel dismisses without calling the listener.
        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
        sureButton.setOnClickListener(v -> {
            if (sureListener != null) {
                int value;
                try {
                    value = Integer.parseInt(input.getText().toString());
                    // Accepted range is 66 to 999 inclusive: 1200 or 50 fall back to initialValue
                    // with a toast, while 120 is passed on as is.
                    if (value > 999 || value < 66) {
                        value = initialValue;
                        Toast.makeText(context, context.getString(R.string.please_key_range), Toast.LENGTH_LONG)
                                .show();
                    }
                } catch (Exception e) {
                    // Empty or unparsable text also falls back to initialValue, but without the
                    // toast.
                    value = initialValue;
                }
                sureListener.callback(value);
            }
            // Dismisses in every case, whether or not a listener was set or the value was
            // accepted.
            dismiss();
        });
        super.onViewCreated(view, savedInstanceState);
    }

    public void setOnSureListener(OnSureListener listener) {
        sureListener = listener;
    }

    public interface OnSureListener {
        void callback(int value);
    }
}
