/*
 * Inflates dialog_bluetooth and looks up its title, message, two buttons, divider and image tip
 * once, keeping them in final fields so callers never repeat the lookups. Only inflate creates an
 * instance, and getRoot returns the inflated layout for the dialog to show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import soldafen.nginx.annularlight.R;

/** The views of dialog_bluetooth, found once when it is inflated (BluetoothDialog). */
public class BluetoothDialogBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout layoutContent;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final Button btnNegative;
    public final Button btnPositive;
    public final View viewDivider;
    public final FrameLayout layoutImgTip;
    public final ImageView ivImgTip;

    private BluetoothDialogBinding(ConstraintLayout root) {
        this.root = root;
        // The inflated root is itself the content layout, so both fields point at one view.
        layoutContent = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvMessage = root.findViewById(R.id.tv_message);
        btnNegative = root.findViewById(R.id.btn_negative);
        btnPositive = root.findViewById(R.id.btn_positive);
        viewDivider = root.findViewById(R.id.view_divider);
        layoutImgTip = root.findViewById(R.id.layout_img_tip);
        ivImgTip = root.findViewById(R.id.iv_img_tip);
    }

    /**
     * When attachToParent is true and parent is not null, LayoutInflater.inflate returns the
     * parent rather than the new layout, so the cast and every lookup then act on that parent.
     */
    public static BluetoothDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BluetoothDialogBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_bluetooth, parent, attachToParent));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
