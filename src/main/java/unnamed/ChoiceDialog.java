/*
 * A Dialog subclass built on the caller's context, with the callback type ChoiceListener, whose
 * onClick receives the chosen option's index.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The group's more menu of the older groups page: its listener gets the index of the choice
 * (0 rename, any other delete).
 */
public class ChoiceDialog extends Dialog {
    public ChoiceDialog(@NonNull Context context) {
        super(context);
    }

    public interface ChoiceListener {
        void onClick(int bean);
    }
}
