/*
 * A DialogFragment over the dialog_number_input layout. The caller sets numberOfShots and the
 * positive listener before it is shown, because onCreateView reads the count into the input.
 * Confirming writes any parsed value back before the listener runs, so the listener reads the
 * result through getNumberOfShots.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import soldafen.nginx.annularlight.R;

/**
 * Reads the GM16's number of shots as a whole number; confirming keeps the number typed (or the one it
 * opened with, when nothing is typed) and calls the positive button's listener.
 */
public class NumOfShotsDialog extends DialogFragment {
    private int numberOfShots;
    private Function0<Unit> onPositiveButtonListener;

    public int getNumberOfShots() {
        return numberOfShots;
    }

    public void setNumberOfShots(int numberOfShots) {
        this.numberOfShots = numberOfShots;
    }

    public Function0<Unit> getOnPositiveButtonListener() {
        return onPositiveButtonListener;
    }

    public void setOnPositiveButtonListener(Function0<Unit> listener) {
        this.onPositiveButtonListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window's own background so only the layout's background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_number_input, container, false);
        ((TextView) view.findViewById(R.id.number_input_title)).setText(R.string.dl200_number_of_shots);
        EditText input = view.findViewById(R.id.number_input);
        input.setText(String.valueOf(numberOfShots));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.sure).setOnClickListener(v -> {
            String text = input.getText().toString();
            // Accepts one to nine digits only, so parseInt cannot overflow. For example, "120"
            // becomes 120 and "007" becomes 7, while "", "-5" or "1234567890" leave the old value.
            if (text.matches("\\d{1,9}")) {
                numberOfShots = Integer.parseInt(text);
            }
            // Dismisses first, then invokes the listener, which sees the updated count.
            dismiss();
            if (onPositiveButtonListener != null) {
                onPositiveButtonListener.invoke();
            }
        });
        return view;
    }
}
