// Placeholder for the bindings part's ActivityStatementBinding (layout activity_statement), built only while that class is absent.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import soldafen.nginx.annularlight.R;

public class ActivityStatementBinding {
    public final TextView tvTitle;
    public final TextView tvContent;
    public final Button btnAgree;
    public final Button btnDisagree;
    private final View root;

    private ActivityStatementBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        tvContent = root.findViewById(R.id.tvContent);
        btnAgree = root.findViewById(R.id.btnAgree);
        btnDisagree = root.findViewById(R.id.btnDisagree);
    }

    public static ActivityStatementBinding inflate(LayoutInflater inflater) {
        return new ActivityStatementBinding(inflater.inflate(R.layout.activity_statement, null, false));
    }

    public View getRoot() {
        return root;
    }
}
