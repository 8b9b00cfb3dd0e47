/*
 * DialogFragment that builds an AppCompatDialog themed by getTheme and applies the fragment's
 * style through AppCompat's window-feature request, leaving other dialog types to the base class.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {
    public ThemedDialogFragment(){
        super();
    }

    /**
     * The layout id is handed to the Fragment constructor, which inflates it as the content view.
     */
    public ThemedDialogFragment(@LayoutRes int contentLayoutId){
        super(contentLayoutId);
    }

    @Override @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState){
        // This always builds an AppCompatDialog with the fragment's theme, so setupDialog normally
        // takes its AppCompatDialog branch.
        return new AppCompatDialog(getContext(), getTheme());
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Override
    public void setupDialog(@NonNull Dialog dialog, int style){
        if(dialog instanceof AppCompatDialog){
            AppCompatDialog themedDialog = (AppCompatDialog) dialog;
            switch (style){
                case STYLE_NO_INPUT:
                    // No-input dialogs ignore focus and touch, then fall through to also get the
                    // feature requested below.
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // falls through
                case STYLE_NO_TITLE:
                case STYLE_NO_FRAME:
                    // The no-title, no-frame and no-input styles all request this same feature;
                    // STYLE_NORMAL matches no case and changes nothing.
                    themedDialog.supportRequestWindowFeature(1);
                    break;
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
