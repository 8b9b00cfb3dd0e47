/*
 * No-op TextWatcher with three empty callbacks, so a subclass overrides only the one it needs. It
 * is restricted to the library group.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class EmptyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(@NonNull CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(@NonNull CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(@NonNull Editable editable) {

    }
}
