/*
 * Adds no behaviour to SweetAlertDialog. alertType goes unchanged to the library, which picks the
 * dialog's icon and style from it.
 */
package unnamed;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The app's alert and progress dialog: SweetAlertDialog under the name the view models use (type 3
 * warning, 5 progress).
 */
public class AlertProgressDialog extends SweetAlertDialog {
    public AlertProgressDialog(Context context, int alertType) {
        super(context, alertType);
    }
}
