/*
 * Shows the online instructions page in a WebView with a progress bar, and back steps through page
 * history before the screen closes. initData wires the back button, loads the page, and installs
 * the clients and settings. The WebViewClient shows the bar when a page starts and hides it when
 * the page finishes, while the WebChromeClient feeds it load progress. onDestroy releases the
 * WebView.
 */
package soldafen.nginx.annularlight.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.InstructionViewModel;

import unnamed.InstructionBinding;

public class InstructionActivity extends BaseActivity<InstructionBinding, InstructionViewModel>{
    private static final String INSTRUCTION_URL = "https://support.lights.example/appserver/Instructions/";

    @Override
    public void initData() {
        super.initData();
        // The on-screen back button steps back through web history and closes the screen only when
        // there is no earlier page.
        binding.backButton.setOnClickListener(v -> {
            if(binding.webView.canGoBack()){
                binding.webView.goBack();
            }else{
                finish();
            }
        });
        binding.webView.loadUrl(INSTRUCTION_URL);
        binding.webView.addJavascriptInterface(this, "android");
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Every load is fetched from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Any failure while styling the status bar is printed and ignored, so the screen still
        // opens.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.light_black_blue, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources once the activity is being destroyed.
        binding.webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the on-screen back button, and falls through to the
        // default handling only at the first page.
        if(keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()){
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_instruction;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {

            // Hides the progress bar once the page has loaded, paired with onPageStarted below.
            binding.progressBar.setVisibility(View.GONE);


        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            binding.progressBar.setVisibility(View.VISIBLE);

        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true after calling result.confirm() means page alert() calls are never
            // shown.
            result.confirm();
            return true;
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100, and the value is passed to the bar
            // unchanged.
            binding.progressBar.setProgress(newProgress);
        }
    };

}
