/*
 * Shows a web page whose URL, title, background color and instructions flag come from the
 * launching intent. onCreate sizes the title bar for the translucent status bar and the bottom
 * inset, configures the WebView and loads the URL. The two client objects drive the progress bar
 * and accept JavaScript alerts. Both the back icon and the hardware back key step back through
 * page history first and leave only when none remains, and onDestroy tears the WebView down.
 */
package soldafen.nginx.annularlight.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.blankj.utilcode.util.StringUtils;

import soldafen.nginx.annularlight.R;

import unnamed.StatusBarUtils;

public class WebActivity extends AppCompatActivity {
    private View titleBar;
    private WebView webView;
    private String url;
    private boolean instructions = false;
    private ProgressBar progressBar;
    private TextView titleView;
    /**
     * The progress bar shows while a page loads and hides when it finishes. Finishing also sets a
     * transparent background, replacing any color given by KEY_BACKGROUND_COLOR.
     */
    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            webView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {

        // Alerts are confirmed at once and true is returned, so no dialog appears and the page's
        // script carries on.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }


        @Override
        public void onProgressChanged(WebView view, int mProgress) {
            progressBar.setProgress(mProgress);
        }

        // The page title is not applied, so the title bar keeps the title from the intent.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_INSTRUCTIONS = "KEY_INSTRUCTIONS";
    public static final String KEY_BACKGROUND_COLOR = "KEY_BACKGROUND_COLOR";

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // 标题栏，状态栏处理
        titleBar = findViewById(R.id.title_bar_layout);
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(this);
        StatusBarUtils.INSTANCE.setStatusBarPaddingAndHeight(titleBar, getApplication(), 45);
        // 底部边距
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.title_bar_container), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, @NonNull WindowInsetsCompat windowInsets) {
                // The bottom system inset becomes bottom padding on the title bar container and is
                // then consumed, so the container's children do not receive it.
                v.setPadding(0, 0, 0, windowInsets.getSystemWindowInsetBottom());
                return windowInsets.consumeSystemWindowInsets();
            }
        });

        // Extras are required here: getExtras() is used without a null check, and url must be
        // non-null for the contains test below.
        url = getIntent().getExtras().getString(KEY_URL);
        instructions = getIntent().getBooleanExtra(KEY_INSTRUCTIONS, false);
        titleView = findViewById(R.id.titleView);
        String title = getIntent().getExtras().getString(KEY_TITLE);
        if (!StringUtils.isTrimEmpty(title)) {
            titleView.setText(title);
        }
        webView = findViewById(R.id.web_view);
        findViewById(R.id.back).setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                WebActivity.this.finish();
            }
        });
        // 背景色
        int backgroundColor = getIntent().getIntExtra(KEY_BACKGROUND_COLOR, Color.TRANSPARENT);
        webView.setBackgroundColor(backgroundColor);
        progressBar = findViewById(R.id.progress_bar);
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // Pages opened without the instructions flag render with a software layer.
        if (!instructions) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // 缓存相关
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // Content and file access stay on, but pages loaded from file URLs cannot reach other file
        // URLs or resources from any origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setLoadsImagesAutomatically(true);//设置加载图片
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(true);              // webView 是否需要获取焦点
        webSettings.setGeolocationEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);        // 是否开启安全浏览
        }
        webSettings.setOffscreenPreRaster(true);            // 在离屏缓冲中加速（缩放）光栅化和绘图

        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // URLs containing Instructions load zoomed out to the page width, use a wide viewport and
        // autosize their text.
        if (url.contains("Instructions")) {
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }

        webView.requestFocus();
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // A blank page is loaded and history cleared before destroy. The field is then nulled,
            // so the null check above skips any second teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes back in page history when possible; otherwise the default handling
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
