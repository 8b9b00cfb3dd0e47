/*
 * Shows a picture or video in a WebView and lets the user save that file to the album. initData
 * reads the display type and media URL from the arguments, derives a download id from the URL's
 * last path segment, and loads a server page that shows the media. Tapping save starts a
 * DownloadTask into the external cache directory and marks the state as DOWNLOADING. The watcher
 * observer tracks progress, and on a full download or an error returns the state to IDLE; a full
 * download then saves the file. The watcher is registered only between onResume and onPause, so
 * onResume calls checkDownloadStatus to catch a download that finished or failed while paused.
 */
package soldafen.nginx.annularlight.ai;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.qw.download.DownloadInfo;
import com.eldatra.download.manager.DownloadObserver;
import com.qw.download.manager.DownloadManager;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;
import soldafen.nginx.annularlight.viewmodel.AiPictureAndVideoDisPlayViewModel;

import unnamed.AiPictureAndVideoDisPlayBinding;
import unnamed.DownloadTask;
import unnamed.ServerUrls;
import unnamed.StatusBarUtils;

public class AiPictureAndVideoDisPlayFragment extends PortraitBaseFragment<AiPictureAndVideoDisPlayBinding, AiPictureAndVideoDisPlayViewModel> {
    private static final String TAG = "AiPictureAndVideoDisPla";
    /**
     * Argument key for the display type: 0 saves as an image, any other value saves as a video.
     */
    public static final String DISPLAY_TYPE = "DISPLAY_TYPE";
    /**
     * Argument key for the media URL, which is also the source of the download id.
     */
    public static final String AI_URL = "AI_URL";

    private Bundle bundle;
    /**
     * Picks the save path when a download completes: 0 means image, anything else means video.
     */
    private int displayType = 0;
    private String url = null;
    /**
     * Last path segment of url; it names the DownloadTask and the downloaded file, and it is
     * matched against DownloadInfo ids.
     */
    private String downloadId = null;

    private enum DownloadStatus {
        DOWNLOADING,
        IDLE,
    }

    /**
     * Guards the save button against starting a second download while one is running.
     */
    private DownloadStatus downloadStatus = DownloadStatus.IDLE;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493115;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    /**
     * Brings the UI in line with the download manager after a pause. It also saves a file that
     * finished while the watcher was not registered.
     */
    private void checkDownloadStatus(){
        DownloadInfo info = DownloadTask.getInfo(downloadId);
        // A download that exists and is not idle, done or errored still counts as running, so the
        // progress UI stays shown.
        if (info != null && !info.isIdle() && !info.isDone() && !info.isError()){
            setDownloadStatus(DownloadStatus.DOWNLOADING);
        }else{
            // A save happens only if this fragment thought a download was running and the file is
            // now fully present, e.g. 2048 of 2048 bytes. A download that was never started here
            // is not saved.
            if (downloadStatus == DownloadStatus.DOWNLOADING && info != null && !info.isDownloading()
                    && info.getContentLength() != 0 && info.getContentLength() == info.getCurrentLength()){
                if (displayType == 0){
                    SaveResourceSystem.saveImgFileToAlbum(getActivity(),downloadId,info.getPath());
                }else{
                    SaveResourceSystem.saveVideoToAlbum(getActivity(),info.getPath());
                }
            }
            // Every non-running case ends in IDLE, which also resets the progress label.
            setDownloadStatus(DownloadStatus.IDLE);
        }
    }

    //初始化数据
    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        // Offsets the top bar below the now-translucent status bar.
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.K, 10, App.getInstance().mApplication);
        bundle = getArguments();
        if (bundle != null) {
            // Without arguments, displayType stays 0, url stays null and no page loads.
            displayType = bundle.getInt(DISPLAY_TYPE, 0);
            url = bundle.getString(AI_URL, null);
            Log.e(TAG, "initData: displayType-->"+displayType);
            Log.e(TAG, "initData: url-->"+url);
            // Example: a url ending in "/media/abc.jpg" gives "abc.jpg"; a url ending in "/" gives
            // an empty string.
            downloadId = getDownloadId(url);
            initWeb();
        }
        //返回
        binding.H.setOnClickListener(v -> viewModel.onBackPressed());
        //保存到相册
        binding.I.setOnClickListener(v -> {
            // Saving needs both a URL and a derived id; with either missing, the tap does nothing.
            if (url != null && downloadId != null) {
                if (downloadStatus != DownloadStatus.DOWNLOADING){
                    // The state is set before the download starts, so a second quick tap sees
                    // DOWNLOADING and is ignored.
                    setDownloadStatus(DownloadStatus.DOWNLOADING);
                    downloadPicOrVideo();
                }
            }
        });
    }

    /**
     * Returns the text after the last slash, or null when the string has no slash.
     */
    private String getDownloadId(String url){
        int index = url.lastIndexOf("/");
        if (index != -1){
            return url.substring(index+1);
        }
        return null;
    }

    /**
     * Loads the server's media-display page with the media URL as a query parameter.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb(){
        WebSettings webSettings = binding.M.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Uri.encode escapes the media URL so its own slashes, colons and query characters stay
        // inside the url parameter.
        binding.M.loadUrl(ServerUrls.of("https://media.example:8020/gallery/showmedia") + "?url=" + Uri.encode(url));
        webSettings.setDomStorageEnabled(true);
        binding.M.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished: ***********-->"+url);
            }
        });
    }

    /**
     * Stores the state and updates the UI to match. DOWNLOADING shows the progress view and dims
     * the save button. IDLE hides the progress view, restores the button and puts back the label's
     * default text.
     */
    private void setDownloadStatus(DownloadStatus stats){
        downloadStatus = stats;
        if (downloadStatus == DownloadStatus.DOWNLOADING){
            binding.J.setVisibility(View.VISIBLE);
            binding.I.setAlpha(0.4f);
        }else{
            binding.J.setVisibility(View.INVISIBLE);
            binding.I.setAlpha(1f);
            binding.L.setText(getString(2131756423));
        }
    }

    /**
     * Queues a download named by downloadId into the external cache dir; setRange(false) is passed
     * to the builder. Progress arrives through watcher.
     */
    private void downloadPicOrVideo(){
        new DownloadTask.Builder(downloadId)
                .setRange(false)
                .setName(downloadId)
                .setUrl(url)
                .setDir(getActivity().getExternalCacheDir().getAbsolutePath())
                .add();
    }

    /**
     * Receives updates for every download, so each branch first filters on downloadId.
     */
    private DownloadObserver watcher = new DownloadObserver() {
        @Override
        protected void onChanged(DownloadInfo info) {
            // A zero content length is skipped here, which also avoids dividing by zero below.
            if (TextUtils.equals(downloadId,info.getId()) && info.getContentLength() != 0){
                // Multiplies before dividing so small fractions are not lost, e.g. 512 * 100 /
                // 2048 = 25.
                int percent = (int)(info.getCurrentLength() * 100 / info.getContentLength());
                binding.J.setProgress(percent);
                binding.L.setText(percent+"%");

                // Completion means not downloading and current length equal to content length. It
                // resets the state, shows a message, then saves by display type.
                if (!info.isDownloading() && info.getContentLength() == info.getCurrentLength()){
                    setDownloadStatus(DownloadStatus.IDLE);
                    Toast.makeText(getActivity(), getResources().getString(2131755078), Toast.LENGTH_SHORT).show();
                    if (displayType == 0){
                        SaveResourceSystem.saveImgFileToAlbum(getActivity(),downloadId,info.getPath());
                    }else{
                        SaveResourceSystem.saveVideoToAlbum(getActivity(),info.getPath());
                    }
                }

                if (info.isError()) {
                    setDownloadStatus(DownloadStatus.IDLE);
                    Toast.makeText(getActivity(), getResources().getString(2131755077), Toast.LENGTH_SHORT).show();
                }
            } else if (TextUtils.equals(downloadId,info.getId()) && info.isError()) {
                setDownloadStatus(DownloadStatus.IDLE);
                Toast.makeText(getActivity(), getResources().getString(2131755077), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy: --------------------");
        // Clears the WebView's cache, including disk files, when the fragment is destroyed.
        binding.M.clearCache(true);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused no updates arrive, so onResume must reconcile state through
        // checkDownloadStatus.
        DownloadManager.removeObserver(watcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is added before the status check, so updates that arrive after the check
        // are still seen.
        DownloadManager.addObserver(watcher);
        // Rechecks status on resume for both pictures and videos.
        if (url != null && downloadId != null) {
            checkDownloadStatus();
        }
    }
}
