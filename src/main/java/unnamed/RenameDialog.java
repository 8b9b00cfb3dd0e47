/*
 * Edits a name in a single-line field inside an AlertDialog. The caller sets the start name, the
 * length cap and the listener before the dialog is shown, and onCreateDialog builds the field from
 * them. onStart then gives the confirm button its own handler, so a click stores the typed text in
 * finalName and calls the listener instead of closing the dialog by itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/**
 * Name editor: starts from the first name, caps the length at the limit, and on confirm hands the
 * typed name ({@link #getFinalName()}) to the rename listener, which dismisses the dialog itself.
 */
public class RenameDialog extends DialogFragment {
    public interface OnRenameListener {
        void onRename();
    }

    private String firstName = "";
    private String finalName = "";
    private int limitNumber;
    private OnRenameListener renameListener;
    private EditText editText;

    public void setFirstName(String firstName) {
        // A null name becomes empty, and finalName resets to the start name, so getFinalName
        // returns that name until the user confirms.
        this.firstName = firstName == null ? "" : firstName;
        this.finalName = this.firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFinalName() {
        return finalName;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public void setOnRenameListener(OnRenameListener listener) {
        renameListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        editText = new EditText(requireContext());
        editText.setSingleLine(true);
        // A limit of zero or less leaves the length uncapped. The filter is set before setText, so
        // it also cuts the start name: a 12-character name under a limit of 10 shows only 10
        // characters.
        if (limitNumber > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitNumber)});
        }
        editText.setText(firstName);
        editText.setSelection(editText.getText().length());
        // The confirm button gets no listener here. The handler set in onStart replaces it, so a
        // click does not close the dialog on its own.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rename_title)
                .setView(editText)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getButton only returns the button once the dialog is shown, and super.onStart is what
        // shows it.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null) {
            return;
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            finalName = editText.getText().toString();
            if (renameListener != null) {
                renameListener.onRename();
            } else {
                dismiss();
            }
        });
    }
}
