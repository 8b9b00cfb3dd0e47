/*
 * Shows a full-screen web page with a progress bar. A url extra is opened through an embedded
 * document viewer; otherwise a fixed site loads. Every link followed stays in the same WebView,
 * and an SSL error is put to the user as a proceed-or-cancel dialog. The back key walks the
 * WebView history before leaving the activity. progressBar and webView are fields shared with the
 * inner clients and the key handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import soldafen.nginx.annularlight.R;

public class AdvertiseActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View decorView = this.getWindow().getDecorView();
        // Hides the status bar and lets the layout extend under it.
        int option = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);

        setContentView(2131492910);
        String url;
        // Any extras bundle takes this branch, even one without "url". The value is encoded so
        // that its own ? and & characters stay inside the viewer's url parameter instead of
        // splitting the outer query.
        if (getIntent() != null && getIntent().getExtras() != null) {
            url = getIntent().getStringExtra("url");
            url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
        } else {
            url = "https://www.lights.example";
        }

        Log.d("savedInstanceState", url);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // WebChromeClient reports progress from 0 to 100, which matches this maximum.
        progressBar.setMax(100);
        webView = (WebView) findViewById(R.id._webview);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.requestFocus();
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AdvertiseActivity.this);
                builder.setMessage("SSL validation failed");
                builder.setPositiveButton(getResources().getString(2131755764), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton(getResources().getString(2131755763), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        // Checking for ACTION_UP makes the cancel run once per press, rather than
                        // on both the down and the up event.
                        if (event.getAction() == KeyEvent.ACTION_UP
                                && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;

                        }
                        return false;

                    }
                });

                final AlertDialog dialog = builder.create();

                dialog.show();


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                view.setWebChromeClient(new ProgressChromeClient());
                return true;
            }

        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the WebView has history to return to; otherwise the default
        // back handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);

                // At 100 the bar is hidden, and nothing here makes it visible again for later
                // loads.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                Log.d("QQQQ-app", newProgress + "");
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
