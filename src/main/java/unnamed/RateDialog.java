package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class RateDialog
extends Dialog {
    private TextView cancelView;
    private Context context;
    private TextView rateView;

    /**
     * Keeps the context in a field, though the click handler reads the package name through
     * getContext() instead.
     */
    public RateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * If no activity in the pinned store package can take the intent, ActivityNotFoundException
     * leads to the web page, opened with an unpinned VIEW intent that a browser can resolve.
     */
    public void jumpToAppMarket() {
        Uri uri;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.soldafen.neewerapp")).setPackage("com.tencent.android.qqdownloader");
        try {
            ActivityUtils.startActivity(intent);
            // Returning here skips the web fallback after a launch that did not throw.
            return;
        }
        catch (ActivityNotFoundException activityNotFoundException) {
            uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.soldafen.neewerapp");
        }
        ActivityUtils.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    public void launchApp() {
    }

    /**
     * Pins the Play Store package and adds FLAG_ACTIVITY_NEW_TASK; any exception from that launch
     * switches to the web details page.
     */
    public void launchAppDetail() {
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.soldafen.neewerapp");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intent);
            return;
        }
        catch (Exception exception) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.soldafen.neewerapp");
            ActivityUtils.startActivity(new Intent("android.intent.action.VIEW", uri));
            return;
        }
    }

    @Override
    @SuppressLint(value={"MissingInflatedId"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131493089);
        // These lookups must follow setContentView; before it the views would be null and the
        // listener setup below would throw.
        this.cancelView = this.findViewById(2131296743);
        this.rateView = this.findViewById(2131296755);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is 80% of the app screen width, e.g. 1080 px gives 864; the height matches the
            // parent.
            window.setLayout((int)((float)ScreenUtils.getAppScreenWidth() * 0.8f), ViewGroup.LayoutParams.MATCH_PARENT);
            window.setAttributes(layoutParams);
            // Anchors the dialog to the screen bottom.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(17170445);
        }
        this.cancelView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                RateDialog.this.dismiss();
            }
        });
        this.rateView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Only the package soldafen.nginx.annularlight goes to Google Play; every other
                // package goes to the market-store path.
                if (RateDialog.this.getContext().getPackageName().equals("soldafen.nginx.annularlight")) {
                    RateDialog.this.launchAppDetail();
                    return;
                }
                RateDialog.this.jumpToAppMarket();
            }
        });
    }

}
