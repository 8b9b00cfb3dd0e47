/*
 * Shows a web page full screen in a WebView with a loading bar. onCreate picks the address: a
 * fixed https page by default, or, when the launching intent carries any extras, its "url" extra
 * percent-encoded into a Google Docs viewer link. The WebViewClient keeps http and https links
 * inside this view and drops all others, and each chrome client feeds page progress to the bar.
 * The back key walks web history before leaving. onResume reapplies fullscreen and the navigation
 * bar colour every time the screen returns.
 */
package soldafen.nginx.annularlight.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.tuya.sdk.log.R;

import unnamed.NotchScreenUtils;

public class AdvertiseActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.wk_web_ad);
        String viewAddress = "https://vendor.example";
        if (getIntent() != null && getIntent().getExtras() != null) {
            viewAddress = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(getIntent().getStringExtra("url"));
        }
        Log.d("savedInstanceState", viewAddress);
        progressBar = findViewById(R.id.loading);
        // Matches the 0 to 100 range WebChromeClient reports, so newProgress can go straight to
        // setProgress.
        progressBar.setMax(100);
        webView = findViewById(R.id.wvMain);

        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true); //开启JavaScript支持
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setDomStorageEnabled(true);
        // 设置缓存目录
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.requestFocus();
        webView.getSettings().setBuiltInZoomControls(true);//启用内置缩放装置
        //根据地址加载网页
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.loadUrl(viewAddress);
        //点击链接继续在当前webView中响应
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(AdvertiseActivity.this);
                alertDialog.setMessage("SSL validation failed");
                alertDialog.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                alertDialog.setNegativeButton(getResources().getString(R.string.cancel_txt), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        //点击SSL错误弹出框的返回键直接返回
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                AlertDialog dialog = alertDialog.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null url gives a null scheme, which matches neither check below.
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                    view.setWebChromeClient(new ProgressChromeClient());
                }
                // Returning true for every url means the WebView never follows links on its own.
                // http and https links are reloaded here by hand, and anything else, for example
                // mailto:, is dropped.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no history left the key falls through to default handling, which leaves the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                // The bar is hidden at 100 and nothing here makes it visible again, so later page
                // loads keep setting its progress while it stays hidden.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                Log.d("QQQQ-app", newProgress + "");
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected void onResume() {
        // The fullscreen window flag is set only when NotchScreenUtils.hasNotchScreen returns
        // false.
        if (!NotchScreenUtils.hasNotchScreen(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 这是底部导航条
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setNavigationBarColor exists from API 21 on, hence the version check.
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        super.onResume();
    }
}
