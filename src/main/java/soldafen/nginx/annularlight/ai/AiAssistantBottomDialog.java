/*
 * Hosts a web-based assistant chat in a bottom sheet and bridges that page to the app. The WebView
 * loads once, either early through preloadView or on the first onViewCreated. The page calls back
 * through the AndroidBridge object, whose methods hop to the UI thread and forward to
 * OnDataCallback, OnDisplayCallback or OnFeedbackListener. The app pushes device lists, group
 * lists, user messages, speech text and permission status into the page by evaluating named JS
 * functions. dialogType switches the sheet between the chat page, a local list of saved effects
 * read through DBFlow, and a linked page. In that list, effectsMode turns on multi-select so
 * selected rows can be deleted or pinned to the top.
 */
package soldafen.nginx.annularlight.ai;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import org.jetbrains.annotations.NotNull;

import unnamed.ActionCallback;
import unnamed.AiAssistantDialogBinding;
import unnamed.CommonDialog;
import unnamed.DbMigrations;
import unnamed.EffectTable;
import unnamed.InputDialog2;
import unnamed.LanguageProvider;
import unnamed.LightDataHelper;
import unnamed.PreferenceStore;
import unnamed.ServerUrls;
import com.blankj.utilcode.util.StringUtils;
import kotlin.Unit;
import unnamed.UserLightEffect;

/**
 * Takes the host activity and page context in its constructor, so instances are built in code and
 * wired through the setters below before customShow or show is called.
 */
public class AiAssistantBottomDialog extends BottomSheetDialogFragment {

    /**
     * Created by preloadView or onCreateView; every view access in this class goes through it, so
     * one of those must have run before onViewCreated, initWeb or any notify or send method.
     */
    private AiAssistantDialogBinding binding;
    /**
     * Platform speech recognizer used when isChina is false; the dictation utility on the next
     * line is created only when isChina is true, and the start and stop paths pick between them
     * with that same flag.
     */
    private SpeechRecognizerHelper speechRecognizerHelper;
    private XunFeiVoiceDictationUtils xunFeiVoiceDictationUtils;

    /**
     * Which content the sheet shows: the chat page, the local effect list, or a page reached by
     * following a link; setDialogType applies the matching header and body visibility.
     */
    private enum DialogType {
        AiType,          //ai模式类型
        EffectsType,     //我的特效类型
        HyperlinkType    //超链接类型
    }

    /**
     * Only meaningful while dialogType is EffectsType; EditMode turns on multi-select in the
     * adapter and shows the header that holds the delete and pin buttons.
     */
    private enum EffectsMode {
        DefaultMode, //默认模式
        EditMode   //编辑模式
    }

    private DialogType dialogType = DialogType.AiType;
    private EffectsMode effectsMode = EffectsMode.DefaultMode; //默认特效模式
    /**
     * Assigned in onCreateDialog, so it stays null until the first show; customShow and
     * dismiss(boolean) check it before use.
     */
    private BottomSheetDialog dialog;
    private final static String TAG = "AiAssistantBottomSheet";
    /**
     * Names of global functions the page must define; every call built from them is wrapped in
     * try/catch, so a missing function only logs to the browser console and does not break the app
     * side.
     */
    private static final String JS_FUNCTION = "sendSTTData"; //软件给js的方法
    private static final String JS_MICRO_FUNCTION = "sendUseRecordingAuthority"; //发送麦克风权限的方法
    private static final String JS_UPDATE_ONLINE_DEVICE_LIST = "update_online_device_list";
    private final static String JS_UPDATE_GROUP_LIST = "update_group_list";
    private final static String JS_SEND_USER_MESSAGE = "sendUserMessage";
    private final static String JS_RETURN_LIGHT_TASK_RESULT = "return_light_task_result";
    private Activity activity;
    /**
     * Pixel height given to emptyLayout in onViewCreated.
     */
    private int dialogHeight;
    /**
     * JSON string parsed as AiCurrentPage to filter effects and returned raw to the page by
     * get_current_page; when it is null the effects button stays hidden in chat mode and no
     * filtering is done.
     */
    private String currentPageParams; //当前页面参数
    private RecycleAiEffectAdapter adapter;
    /**
     * Replaced by each getAiEffectData call rather than edited in place; every new list is handed
     * to the adapter through setList, so click positions index the same list the adapter shows.
     */
    private List<UserLightEffect> aiEffects = new ArrayList<>();
    /**
     * Copy of the adapter's current selection of effect ids; delete and pin query the database
     * with these ids.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Exact start URL of the chat page; navigation and load events compare against this string to
     * tell the chat page from linked pages.
     */
    private String initWebUrl = "";
    private OnDataCallback onDataCallback;
    private RgbMainContrlFragment rgbMainControlFragment = null; //rgb主页面的fragment
    private OnDismissCallback onDismissCallback;
    private OnDisplayCallback onDisplayCallback;
    /**
     * Root view kept across shows; onCreateView returns it instead of inflating again whenever it
     * is set.
     */
    private View preloadedView = null;
    /**
     * Y position of the last touch-down on contentLayout, compared on touch-up to detect a
     * downward swipe.
     */
    private float downY;
    /**
     * Set only by preloadView; when true, onViewCreated skips initWeb because the page is already
     * loading.
     */
    private boolean isViewCreated = false;
    /**
     * Base address passed through ServerUrls.of in initWeb before the email and client id query
     * parts are appended.
     */
    public static final String WEB_URL = "https://assistant.example:8020/webchat/";
    public static final String URL_EMAIL = "?email=";
    public static final String URL_CLIENT_ID = "&clientId=";
    private OnFeedbackListener onFeedbackListener;
    /**
     * Reset to false in onViewCreated right before it decides which recognizer to create.
     */
    private boolean isChina = false;
    /**
     * Main-looper handler used by customShow to delay the first status push after the sheet
     * appears.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only stores the values; nothing is inflated here, so preloadView or a show must happen
     * before any method that touches binding.
     */
    public AiAssistantBottomDialog(Activity activity, int dialogHeight, String currentPageParams) {
        LogUtils.e(TAG, "AiAssistantBottomDialog: ********************");
        this.activity = activity;
        this.dialogHeight = dialogHeight;
        this.currentPageParams = currentPageParams;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }


    /** Closes the sheet, sliding it out when animate is true. */
    public void dismiss(boolean animate) {
        // The animation flag is applied only when the dialog exists; dismiss() still runs when it
        // does not.
        if (dialog != null) {
            dialog.setDismissWithAnimation(animate);
        }
        dismiss();
    }

    //自定义show
    public void customShow(@NonNull FragmentManager manager, @Nullable String tag) {
        // Skips show when the sheet is already visible but always schedules the push, so calling
        // this on a visible sheet just refreshes the page's device and group lists 500 ms later.
        // Exceptions thrown by show are caught and logged instead of propagating.
        try {
            if (dialog == null || !dialog.isShowing()) {
                show(manager, tag);
            }
            handler.postDelayed(() -> {
                notifyLightOnlineStatus();
                notifyGroupStatus();
            }, 500);
        } catch (Exception e) {
            LogUtils.e(TAG, "customShow: 异常-->" + e.toString());
        }
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Opened expanded, not draggable, and not cancellable by an outside tap or the back key,
        // so the sheet closes only through closeButton, the swipe gesture on contentLayout, or
        // code calling dismiss.
        dialog = new BottomSheetDialog(requireContext(), 2131820831);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setDraggable(false);
        dialog.setCanceledOnTouchOutside(false); //外部不可点击
        dialog.setCancelable(false); //禁用返回键
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.getAttributes().windowAnimations = 2131821638;
        return dialog;
    }

    @Nullable
    @Override
    // Use the same root view for each reshow
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // When preloadView already ran, its root and the page it is loading are reused, and
        // nothing new is inflated.
        if (preloadedView == null) {
            binding = AiAssistantDialogBinding.inflate(inflater, container, false);
            preloadedView = binding.getRoot();
        }
        return preloadedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.webView.removeAllViews();
        binding.webView.destroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        LogUtils.e(TAG, "onDismiss: dimiss******************");
        // clearCache(true) also removes the WebView's on-disk cache files; the dismiss listener is
        // told before DialogFragment finishes its own dismissal.
        binding.webView.clearCache(true);
        if (onDismissCallback != null) {
            onDismissCallback.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // emptyLayout takes the constructor height; below, bottomLayout is resized to the soft
        // keyboard height on every keyboard show or hide, and that listener is registered on each
        // onViewCreated.
        setViewHeight(binding.emptyLayout, dialogHeight);
        // Runs before initRecycler, so on the first pass adapter is still null and getAiEffectData
        // only fills aiEffects; initRecycler then seeds the new adapter with that list.
        setDialogType(dialogType);

        Log.e(TAG, "onViewCreated: isViewCreated-->" + isViewCreated);
        // A preloaded page is not loaded again; without preloadView, isViewCreated stays false, so
        // each onViewCreated reloads the start URL.
        if (!isViewCreated) {
            initWeb();
        }
        //监听软键盘的高度
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> setViewHeight(binding.bottomLayout, height));
        //初始化监听事件
        initEvent();
        // Builds a new adapter on every onViewCreated, which replaces any adapter from a previous
        // show.
        initRecycler();
        isChina = false;
        // The platform recognizer is always built; the dictation utility exists only when isChina
        // is true, and its callback forwards each result to the page through sendToJs.
        speechRecognizerHelper = new SpeechRecognizerHelper(requireContext());
        if (isChina) {
            xunFeiVoiceDictationUtils = new XunFeiVoiceDictationUtils();
            xunFeiVoiceDictationUtils.setSpeechCallback(speakResult -> {
                //调用js中的方法
                LogUtils.e(TAG, "speakResult: " + speakResult);
                sendToJs(speakResult);
            });
        }
    }


    /**
     * Inflates without a parent and starts loading the chat page before the sheet is shown, so the
     * page can be ready on first display. Later calls do nothing because isViewCreated is set, and
     * onViewCreated then skips initWeb.
     */
    public void preloadView() {
        if (!isViewCreated) {
            binding = AiAssistantDialogBinding.inflate(LayoutInflater.from(activity));
            preloadedView = binding.getRoot();
            isViewCreated = true;
            initWeb();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        // The query carries the current user's email and the app client id; the resulting string
        // is kept in initWebUrl and matched exactly against later URLs.
        initWebUrl = ServerUrls.of(WEB_URL) + URL_EMAIL + App.getInstance().user.getEmail() + URL_CLIENT_ID + App.getInstance().getClientId();
        // Exposes a WebAppInterface instance to page script as the global AndroidBridge; only its
        // @JavascriptInterface methods can be called from the page.
        binding.webView.addJavascriptInterface(new WebAppInterface(), "AndroidBridge");
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true); //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        // Every load goes to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setNeedInitialFocus(true); //视图获取焦点
        settings.setGeolocationEnabled(true); //开启地理位置访问
        // setSafeBrowsingEnabled exists only from API 26, so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(true);  // 8.0 及以上版本 安全浏览
        }
        settings.setOffscreenPreRaster(true);
        //支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);//缩小至屏幕大小
        settings.setUseWideViewPort(true);//设置webview推荐使用的窗口，使html界面自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        binding.webView.requestFocus();
        binding.webView.loadUrl(initWebUrl);
        LogUtils.e(TAG, "initWeb: initWebUrl-->" + initWebUrl);
    }

    //获取对应的数据
    @SuppressLint("NotifyDataSetChanged")
    private void getAiEffectData() {
        //按特效类型编号查询
        aiEffects = LightDataHelper.getAiUserLightEffect(
                2, 4,
                14, 16,
                15, 1,
                17, 18,
                3, 19,
                5, 6,
                1007, 5,
                30
        );
        // Filtering needs a non-empty result and page params; with currentPageParams null every
        // effect returned by the query is kept.
        if (aiEffects.size() > 0) {
            if (currentPageParams != null) {
                // Parsed again on each call; the page's capability flags decide which effect types
                // stay in the list.
                AiCurrentPage aiCurrentPage = GsonUtils.fromJson(currentPageParams, AiCurrentPage.class);
                ControlParams controlParams = aiCurrentPage.getControlParams();
                Iterator<UserLightEffect> iterator = aiEffects.iterator();
                while (iterator.hasNext()) {
                    UserLightEffect next = iterator.next();
                    // Each flag equal to 0 drops one effect type: HSI drops type 1, RGBCW type 5,
                    // effect picker 19, gel 6, XY 30 and pixel effect 1007. The types differ, so
                    // at most one remove runs per element, which matches Iterator.remove's
                    // one-call-per-next rule. Example: with supportGel 0 and every other flag
                    // nonzero, only the type-6 effects leave the list.
                    if (controlParams.getSupportHsi() == 0 && next.getType() == 1) {
                        iterator.remove();
                    }
                    if (controlParams.getSupportRgbcw() == 0 && next.getType() == 5) {
                        iterator.remove();
                    }
                    if (controlParams.getSupportEffectPicker() == 0 && next.getType() == 19) {
                        iterator.remove();
                    }
                    if (controlParams.getSupportGel() == 0 && next.getType() == 6) {
                        iterator.remove();
                    }
                    if (controlParams.getSupportXY() == 0 && next.getType() == 30) {
                        iterator.remove();
                    }
                    if (controlParams.getSupportPixelEffect() == 0 && next.getType() == 1007) {
                        iterator.remove();
                    }
                }
            }
        }
        // Null on the first call from onViewCreated; later calls push the new list into the
        // adapter so it redraws.
        if (adapter != null) {
            adapter.setList(aiEffects); //刷新数据
        }
    }

    /**
     * Runs an async DBFlow transaction over the rows whose ids are in selectedIds. Rows still in
     * ADD state are deleted outright; every other row is kept and flagged DELETED. On success the
     * sheet leaves edit mode and reloads the list; a failure is only logged and the list stays as
     * it was.
     */
    private void deleteEffects() {
        FlowManager.getDatabase(DbMigrations.class).beginTransactionAsync(database -> {
                    List<UserLightEffect> effects = SQLite.select().from(UserLightEffect.class).where(EffectTable.id.in(selectedIds))
                            .queryList(database);
                    for (UserLightEffect userLightEffect : effects) {
                        if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            userLightEffect.delete(database);
                        } else {
                            userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                            userLightEffect.update(database);
                        }
                    }
                }).success(transaction -> {
                    // performClick runs the subtitle toggle, which from EditMode switches back to
                    // DefaultMode, hides the header and turns off choice mode.
                    binding.subtitleText.performClick(); //手动触发退出编辑特效
                    getAiEffectData();
                }).error((transaction, error) -> LogUtils.e(error.getMessage()))
                .execute();
    }

    /**
     * Pins the selected effects by giving them the newest topTime values while keeping their
     * relative order among themselves.
     */
    private void setTopTimes() {
        FlowManager.getDatabase(DbMigrations.class).
                beginTransactionAsync(database -> {
                    // CAST makes topTime sort numerically rather than as text; descending order
                    // puts the currently highest first so it receives the largest new value.
                    List<UserLightEffect> effects = SQLite.select().from(UserLightEffect.class).where(EffectTable.id.in(selectedIds))
                            .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                            .queryList(database);
                    long currentTime = System.currentTimeMillis(); //时间戳
                    for (int i = 0; i < effects.size(); i++) {
                        // Subtracting the loop index keeps the old order. Example: three rows with
                        // topTime 30, 20 and 10 at time T become T, T-1 and T-2, so all three rank
                        // above older rows in their previous order.
                        effects.get(i).setTopTime(currentTime - i);
                        if (effects.get(i).getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            effects.get(i).setRealStatus(DataSyncStatus.EDIT.getCode());  //非新增（服务器数据）本地编辑后是编辑状态
                        }
                        effects.get(i).update(database);
                    }
                })
                .success(transaction -> {
                    binding.subtitleText.performClick(); //手动触发退出编辑特效
                    getAiEffectData();
                })
                .error((transaction, error) -> LogUtils.e(error.getMessage()))
                .execute();
    }


    //初始化数据变化的监听
    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    private void initEvent() {
        // Consumes every touch on contentLayout, and moves other than down and up are ignored.
        // Down records y and swaps the refresh icon; up restores the icon and dismisses when the
        // finger ended more than 100 px lower. Example: down at 200 and up at 350 gives 150 and
        // closes the sheet, while any upward move never does.
        binding.contentLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getY(); //获取按下时候的位置
                    binding.refreshButton.setImageResource(2131231464);
                    break;

                case MotionEvent.ACTION_UP:
                    binding.refreshButton.setImageResource(2131231463);
                    if (event.getY() - downY > 100) {
                        dismiss();
                    }
                    break;
            }
            return true;
        });

        //额外点击
        binding.favoriteButton.setOnClickListener(v -> {
            // Hides the keyboard first. The same button switches between chat and the effect list,
            // and in link mode steps back in web history; with no history to go back to, nothing
            // happens.
            KeyboardUtils.hideSoftInput(v);
            if (dialogType == DialogType.AiType) {
                setDialogType(DialogType.EffectsType);
            } else if (dialogType == DialogType.EffectsType) {
                setDialogType(DialogType.AiType);
            } else if (dialogType == DialogType.HyperlinkType) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                }
            }
        });

        //编辑-编辑模式下会显示第二个底部布局
        binding.subtitleText.setOnClickListener(v -> {
            // Entering EditMode clears the selected look of the delete and pin buttons until
            // onSelectedCallback reports ids; leaving turns off choice mode. notifyDataSetChanged
            // redraws every row in the new mode.
            if (effectsMode == EffectsMode.DefaultMode) {
                effectsMode = EffectsMode.EditMode;
                binding.subtitleText.setText(getString(2131755768));
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.backButton.setSelected(false);
                binding.shareButton.setSelected(false);
                adapter.setChoiceMode(true);
                adapter.notifyDataSetChanged();
            } else {
                effectsMode = EffectsMode.DefaultMode;
                binding.subtitleText.setText(getString(2131755561));
                binding.headerLayout.setVisibility(View.GONE);
                adapter.setChoiceMode(false);
                adapter.notifyDataSetChanged();
            }
        });

        //删除
        binding.backButton.setOnClickListener(v -> {
            // An empty selection is ignored, so delete and pin only act after onSelectedCallback
            // has stored at least one id.
            if (selectedIds.size() > 0) {
                deleteEffects();
            }
        });

        // 置顶
        binding.shareButton.setOnClickListener(v -> {
            if (selectedIds.size() > 0) {
                setTopTimes();
            }
        });

        //关闭
        binding.closeButton.setOnClickListener(v -> dismiss());
    }

    /**
     * The adapter starts with the current aiEffects; later updates arrive through setList from
     * getAiEffectData.
     */
    private void initRecycler() {
        adapter = new RecycleAiEffectAdapter(activity, aiEffects);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.itemList.setLayoutManager(linearLayoutManager);
        binding.itemList.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecycleAiEffectAdapter.onItemClickListener() {
            @Override
            public void onSelectedCallback(List<Integer> ids) { //获取选中的userEffectId
                // Copies the ids instead of keeping the adapter's list; the button highlight below
                // shows whether the copy is non-empty.
                selectedIds.clear();
                selectedIds.addAll(ids);
                if (ids.size() > 0) { //执行可移动、删除
                    binding.shareButton.setSelected(true);
                    binding.backButton.setSelected(true);
                } else {
                    binding.shareButton.setSelected(false);
                    binding.backButton.setSelected(false);
                }
            }

            @Override
            public void onMenuClick(ImageView view, int position) {
                // position indexes aiEffects, which matches the adapter as long as every list
                // change goes through getAiEffectData and setList.
                showMenuDialog(aiEffects.get(position));
            }

            @Override
            public void onOnItemClick(RelativeLayout v, int position) {
                if (onDataCallback != null) {
                    onDataCallback.onDirectCallBack(aiEffects.get(position));
                }
            }
        });
    }



    /**
     * Sets an absolute pixel height on the view's existing layout params and reapplies them so a
     * new layout pass is requested.
     */
    private void setViewHeight(ViewGroup viewGroup, int height) {
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.height = height;
        viewGroup.setLayoutParams(layoutParams);
    }


    /**
     * Keeps dialogType in step with navigation in the WebView and toggles the loading bar around
     * each page load.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.loadingBar.setVisibility(View.GONE);
            LogUtils.e(TAG, "onPageFinished: url-->" + url);
            LogUtils.e(TAG, "onPageFinished: webView.url-->" + binding.webView.getUrl());
            // Only the exact start URL restores chat mode; a finished linked page keeps the mode
            // that shouldOverrideUrlLoading set.
            if (url.equals(initWebUrl)) {
                dialogType = DialogType.AiType;
                setDialogType(dialogType);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            binding.loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtils.e(TAG, "shouldOverrideUrlLoading: url-2->" + request.getUrl());
            LogUtils.e(TAG, "shouldOverrideUrlLoading: webView.url-2->" + binding.webView.getUrl());
            // Any navigation to another URL switches to HyperlinkType, so the header button works
            // as Back; navigating back to the start URL switches to chat again.
            if (request.getUrl().toString().equals(initWebUrl)) { //返回主页面的界面-可能是返回再次进入主页面的url也会进到这
                dialogType = DialogType.AiType;
                setDialogType(dialogType);
            } else { //次界面
                dialogType = DialogType.HyperlinkType;
                setDialogType(dialogType);
            }
            // The base WebViewClient returns false here, so the WebView loads the requested URL
            // itself.
            return super.shouldOverrideUrlLoading(view, request);
        }

    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            binding.loadingBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirms at once and returns true, so a page alert shows no dialog and the script
            // continues without waiting.
            result.confirm();
            return true;
        }

    };

    //设置dialogType
    @SuppressLint("SetTextI18n")
    private void setDialogType(DialogType dialogType) {
        // Stores the mode and then sets visibility; calling it again with the current mode
        // re-applies the layout, and in EffectsType that also reloads the list.
        this.dialogType = dialogType;
        if (this.dialogType == DialogType.AiType) {
            binding.favoriteButton.setImageResource(2131624274);
            // With no page params the effects button is hidden, so the effect list cannot be
            // opened from chat.
            if (currentPageParams == null) {
                binding.favoriteButton.setVisibility(View.GONE);
            } else {
                binding.favoriteButton.setVisibility(View.VISIBLE);
            }
            binding.subtitleText.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.actionText.setText("Studio Assistant");
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            binding.middleLayout.setVisibility(View.GONE);
        } else if (this.dialogType == DialogType.EffectsType) {
            effectsMode = EffectsMode.DefaultMode; //进入到该dialogType-重置为默认模式
            binding.favoriteButton.setImageResource(2131624452);
            binding.favoriteButton.setVisibility(View.VISIBLE);
            binding.actionText.setText(getString(2131755087)); //我的特效
            binding.closeButton.setVisibility(View.GONE);
            binding.toolbarLayout.setVisibility(View.GONE);
            binding.middleLayout.setVisibility(View.VISIBLE);
            // Loads synchronously on the calling thread, so the emptiness check below sees the
            // filtered list.
            getAiEffectData(); //本地加载数据
            if (!aiEffects.isEmpty()) {//有数据的时候设置编辑按钮
                binding.itemList.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(getString(2131755561));
            } else { //无数据的时候
                binding.itemList.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.GONE);
            }
        } else if (this.dialogType == DialogType.HyperlinkType) {
            // Only the button icon and visibility change; texts and layouts stay as the previous
            // mode left them.
            binding.favoriteButton.setImageResource(2131624452);
            binding.favoriteButton.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Events from the page and from the effect list; every call that starts in the page bridge is
     * delivered on the UI thread, and events are dropped when no callback is set.
     */
    public interface OnDataCallback {
        void onCreateGroup(String data); //创建群组

        void onDirectCallBack(UserLightEffect userLightEffect); //我的特效的跳转回调

        void onDirectBack(String data); //记录的数据

        void onReturnLogin(); //回到登陆界面

        void onSaveScene(); //保存为报存场景

        void onSaveConfigurationBack(String data); //保存配置

        void onWebLoadComplete(); //web加载完成

        void onAiFloatingShow(boolean isShow); //悬浮球设置
    }

    public interface OnDismissCallback {
        void onDismiss();
    }


    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.onDataCallback = onDataCallback;
    }

    public void setOnDismissCallback(OnDismissCallback onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    public void setOnDisplayCallback(OnDisplayCallback onDisplayCallback) {
        this.onDisplayCallback = onDisplayCallback;
    }

    public void setOnFeedbackListener(OnFeedbackListener onFeedbackListener) {
        this.onFeedbackListener = onFeedbackListener;
    }

    public void setRgbMainFragment(RgbMainContrlFragment rgbMainControlFragment) {
        this.rgbMainControlFragment = rgbMainControlFragment;
    }

    /**
     * Bound to the page as AndroidBridge. WebView runs these methods on a background thread, not
     * the UI thread, so any method that touches views or listeners posts to the UI thread first,
     * while the getters return directly from the background thread.
     */
    public class WebAppInterface {


        /**
         * @return 根据语言返回的国家编号
         */
        @JavascriptInterface
        public int getCountryId() {
            // Maps the app language tag to the page's country number by the first matching
            // substring, checked in the order zh, fr, en, nl, es, it, ja, de; empty or unmatched
            // tags fall back to 1. Examples: zh-TW gives 0, fr-CA gives 2, pt-BR gives 1.
            String strLocal = LanguageProvider.getLanguageLocal(activity);
            int countryNum;
            if ("".equals(strLocal)) {
                countryNum = 1;
            } else {
                if (strLocal.equalsIgnoreCase("zh-CN")
                        || strLocal.equalsIgnoreCase("zh-cn")
                        || strLocal.contains("zh")) {
                    countryNum = 0;
                } else if (strLocal.equalsIgnoreCase("fr-FR")
                        || strLocal.equalsIgnoreCase("fr-fr")
                        || strLocal.contains("fr")) {
                    countryNum = 2;
                } else if (strLocal.equalsIgnoreCase("en")
                        || strLocal.equalsIgnoreCase("en-US")
                        || strLocal.equalsIgnoreCase("en-us")
                        || strLocal.contains("en")) {
                    countryNum = 1;
                } else if (strLocal.equalsIgnoreCase("nl-NL")
                        || strLocal.equalsIgnoreCase("nl-nl")
                        || strLocal.contains("nl")) {
                    countryNum = 3;
                } else if (strLocal.equalsIgnoreCase("es-ES")
                        || strLocal.equalsIgnoreCase("es-es")
                        || strLocal.contains("es")) {
                    countryNum = 4;
                } else if (strLocal.equalsIgnoreCase("it-IT")
                        || strLocal.equalsIgnoreCase("it_IT")
                        || strLocal.equalsIgnoreCase("it_it")
                        || strLocal.contains("it")) {
                    countryNum = 5;
                } else if (strLocal.equalsIgnoreCase("ja-JP")
                        || strLocal.equalsIgnoreCase("ja-jp")
                        || strLocal.contains("ja")) {
                    countryNum = 6;
                } else if (strLocal.equalsIgnoreCase("de-DE")
                        || strLocal.equalsIgnoreCase("de-de")
                        || strLocal.contains("de")) {
                    countryNum = 7;
                } else {
                    countryNum = 1;
                }
            }
            LogUtils.e(TAG, "getCountryId: pos-->" + countryNum);
            return countryNum;
        }

        /**
         * @return 拿到用户名
         */
        @JavascriptInterface
        public String getUserName() {
            LogUtils.e(TAG, "getUserName: userEmail-->" + App.getInstance().user.getEmail());
            // The page receives the user's email as its user name.
            return App.getInstance().user.getEmail();
        }

        /**
         * 保存配置
         */
        @JavascriptInterface
        public void onSaveConfiguration(String configData) {
            LogUtils.e(TAG, "onSaveConfiguration: 保存配置-->" + configData);
            // Forwarded on the UI thread; dropped when no OnDataCallback is set.
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onSaveConfigurationBack(configData);
                }
            });
        }


        /**
         * @return app版本类型
         */
        @JavascriptInterface
        public int appVersionType() {
            // Constant 1 for the page; not derived from any build or device data.
            return 1;
        }


        /**
         * @return 获取当前页面
         */
        @JavascriptInterface
        public String get_current_page() {
            LogUtils.e(TAG, "get_current_page: --->" + currentPageParams);
            // Returns the raw JSON given to the constructor, or null when none was given.
            return currentPageParams;
        }

        /**
         * @return 获取所有设备信息
         */
        @JavascriptInterface
        public String get_online_device_list() {
            //返回外围上在线的设备
            String deviceList = GsonUtils.toJson(new AiDeviceList(AiCustomUtils.Companion.getAiDeviceList(rgbMainControlFragment)));
            // Built by AiCustomUtils from rgbMainControlFragment, wrapped in AiDeviceList and
            // serialised with Gson, all on the bridge thread.
            LogUtils.e(TAG, "get_online_device_list: 获取所有设备信息-->" + deviceList);
            return deviceList;
        }

        /**
         * @return 获取所有群组信息
         */
        @JavascriptInterface
        public String get_group_list() {
            //返回群组信息
            String aiGroupList = GsonUtils.toJson(new AiGroupList(AiCustomUtils.Companion.getAiGroupList(rgbMainControlFragment)));
            // Same pattern as the device list, wrapped in AiGroupList before serialisation.
            LogUtils.e(TAG, "get_group_list: 获取所有群组信息-->" + aiGroupList);
            return aiGroupList;
        }

        /**
         * web请求打开邮箱app，目前仅打印日志
         */
        @JavascriptInterface
        public void openMailApp(String strEmail) {
            LogUtils.e(TAG, "openMailApp: 是否是主线程-->" + ThreadUtils.isMainThread());
            LogUtils.e(TAG, "openMailApp: strEmail-->" + strEmail);
        }

        /**
         * @return 获取app版本号
         */
        @JavascriptInterface
        public String get_app_version() {
            Log.e(TAG, "get_app_version: 返回app版本号-->" + "5.6.6");
            // Fixed literal in code, not read from the package info.
            return "5.6.6";
        }

        /**
         * 聊天结束，仅打印日志
         */
        @JavascriptInterface
        public void onChatEnded(String data) {
            LogUtils.e(TAG, "Chat ended with data -->" + data);
        }

        /**
         * web返回的数据
         */
        @JavascriptInterface
        public void getDataFromWebView(String data) {
            //data---返回的数据
            LogUtils.e("WebView", "Received data from WebView-->" + data);
        }

        /**
         * 点击关闭按钮
         */
        @JavascriptInterface
        public void onCloseClick() {
            LogUtils.e(TAG, "关闭按钮被点击了");
        }

        /**
         * 点击打开按钮
         */
        @JavascriptInterface
        public void onOpenClick() {
            LogUtils.e(TAG, "打开按钮被点击了--");
        }

        /**
         * 反馈问题
         */
        @JavascriptInterface
        public void onFeedback() {
            // Hands off to the host on the UI thread; with no OnFeedbackListener set, the page's
            // feedback request has no effect.
            LogUtils.e(TAG, "onFeedback: 反馈问题按钮被点击--");
            //跳转到反馈页面
            ThreadUtils.runOnUiThread(() -> {
                if (onFeedbackListener != null) {
                    onFeedbackListener.goToFeed();
                }
            });
        }

        /**
         * 直接模式 灯控信息返回
         */
        @JavascriptInterface
        public void submit_light_control_command(String data) {
            LogUtils.e(TAG, "submit_light_control_command: 灯控返回-->" + data);
            // The command JSON from the page goes unchanged to onDirectBack on the UI thread.
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onDirectBack(data);
                }
            });
        }

        /**
         * 设备列表调回页面
         */
        @JavascriptInterface
        public void merge_devices_into_group(String deviceList) {
            //设备列表调回页面--创建群组指令触发
            LogUtils.e(TAG, "merge_devices_into_group: 合并群组（创建群组）指令-->" + deviceList);
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onCreateGroup(deviceList);
                }
            });
        }

        /**
         * 图片信息返回
         */
        @JavascriptInterface
        public void pictureClickBack(String data) {
            LogUtils.e(TAG, "pictureClick: 点击图片的返回--->" + data);
            // Picture and video events go to OnDisplayCallback rather than OnDataCallback; with no
            // listener set they are dropped.
            ThreadUtils.runOnUiThread(() -> {
                if (onDisplayCallback != null) {
                    onDisplayCallback.onPictureCallBack(data);
                }
            });
        }

        /**
         * 视频信息返回
         */
        @JavascriptInterface
        public void videoClickBack(String data) {
            LogUtils.e(TAG, "videoClickBack: 点击视频的返回--->" + data);
            ThreadUtils.runOnUiThread(() -> {
                if (onDisplayCallback != null) {
                    onDisplayCallback.onVideoCallBack(data);
                }
            });
        }

        @JavascriptInterface
        public void onSaveScene() {
            LogUtils.e(TAG, "onSaveScene: 保存当前场景--");
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onSaveScene();
                }
            });
        }

        @SuppressLint("CheckResult")
        private void showRequestMicroPermission(RxPermissions rxPermissions){
            CommonDialog commonDialog = new CommonDialog();
            commonDialog.setTitle(getString(2131756530));
            commonDialog.setMessageText(getString(2131756529));
            commonDialog.setTitleTextColor(getResources().getColor(2131100507, null));
            commonDialog.setMessageTextColor(getResources().getColor(2131100507, null));
            commonDialog.setMessageTextSize(12);
            commonDialog.setOnNegativeButtonListener(getString(2131755196), null);
            commonDialog.setOnPositiveButtonListener(getString(2131755902), getResources().getColor(2131100507, null), () ->
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    sendMicroPermissionToJS(1);
                                } else {
                                    sendMicroPermissionToJS(0);
                                }
                            }));
            commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
        }

        /**
         * 主动向web发送权限
         */
        @JavascriptInterface
        @SuppressLint("CheckResult")
        public void clickMicro() {
            LogUtils.e(TAG, "clickMicro: ***********");
            ThreadUtils.runOnUiThread(() -> {
                // Runs on the UI thread because it may show a dialog. A permission already granted
                // skips the dialog and reports 1 to the page at once.
                if(ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED){
                    showRequestMicroPermission(new RxPermissions((FragmentActivity) activity));
                }else {
                    sendMicroPermissionToJS(1);
                }
            });
        }


        /**
         * web要求重新登录
         */
        @JavascriptInterface
        public void appNeedLogin() {
            // Forwarded on the UI thread so the host can route the user back to its login screen.
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onReturnLogin(); //回到登陆界面
                }
            });
        }

        /**
         * 停止语音输入
         */
        @JavascriptInterface
        public void stopSpeak() {
            // Uses the isChina flag set in onViewCreated to choose which recognizer to stop,
            // matching the one startSpeakVoice started.
            ThreadUtils.runOnUiThread(() -> {
                LogUtils.e(TAG, "startSpeak: 结束");
                if (isChina) {
                    xunFeiVoiceDictationUtils.stopAsr();
                } else {
                    speechRecognizerHelper.stop();
                }
            });

        }

        /**
         * 开启语音输入
         */
        @JavascriptInterface
        public void startSpeak() {
            // Checks connectivity on an IO thread; onSuccess either starts recognition or shows a
            // short toast. Cancellation and failure are ignored, so the page gets no reply in
            // those cases.
            ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    return NetworkUtils.isAvailable(); //是否有网络
                }

                @Override
                public void onSuccess(Boolean result) {
                    if (result) {
                        startSpeakVoice();
                    } else {
                        ToastUtils.showShort(getString(2131755205));
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail(Throwable t) {

                }
            });
        }

        /**
         * @return 悬浮球
         */
        @JavascriptInterface
        public String get_assistant_floating_enabled() {
            // Reads the stored preference with a default of true, so a fresh install reports "1".
            return PreferenceStore.getInstance().getBoolean("ai_show_floating", true) ? "1" : "0";
        }

        /**
         * 设置悬浮球
         */
        @JavascriptInterface
        public void set_assistant_floating_enabled(String type) {
            // A null argument is ignored; any other value except "0" means show. Examples: "1"
            // gives true and "0" gives false. Only the callback is told; nothing is written to
            // PreferenceStore here.
            if (type != null) {
                boolean isShow = !type.equals("0");
                ThreadUtils.runOnUiThread(() -> {
                    if (onDataCallback != null) {
                        onDataCallback.onAiFloatingShow(isShow);
                    }
                });
            }
        }

        /**
         * Lets the page signal that it has finished loading, passed to onWebLoadComplete on the UI
         * thread.
         */
        @JavascriptInterface
        public void update_load_status_completed() {
            Log.e(TAG, "update_load_status_completed: --web加载完成---");
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onWebLoadComplete();
                }
            });
        }

        /**
         * Posts to the UI thread itself, so it does not depend on which thread delivered the
         * network check. Results and errors both go back through sendToJs, an error as an empty
         * string.
         */
        private void startSpeakVoice() {
            ThreadUtils.runOnUiThread(() -> {
                LogUtils.e(TAG, "startSpeak: 开始");
                if (isChina) {
                    xunFeiVoiceDictationUtils.runAsrAudio();
                } else {
                    speechRecognizerHelper.startListening(new SpeechRecognizerHelper.SpeakListener() {
                        @Override
                        public void speakError(@NonNull String msg) {
                            //调用js中的方法
                            LogUtils.e(TAG, "speakError: " + msg);
                            sendToJs("");
                        }

                        @Override
                        public void speakResult(@NonNull String speakResult) {
                            //调用js中的方法
                            LogUtils.e(TAG, "speakResult: " + speakResult);
                            sendToJs(speakResult);
                        }
                    });
                }
            });
        }
    }

    private void sendToJs(final String speakResult) {
        // Builds a call such as sendSTTData('text') with single quotes escaped so the text stays
        // inside the JS string literal; for example it's becomes it\'s. Posting to the WebView
        // lets recognizer callbacks call this from any thread.
        String jsCode = "javascript:try{" + JS_FUNCTION + "(" + "'" + speakResult.replace("'", "\\'") + "'" + ")" + "}catch(e){console.error(e)}";
        binding.webView.post(() ->
                binding.webView.evaluateJavascript(jsCode, null));
    }

    //发送麦克风权限给应用层web
    private void sendMicroPermissionToJS(int status) {
        LogUtils.e(TAG, "sendMicroPermissionToJS: num==>" + status);
        String script = "javascript:" + JS_MICRO_FUNCTION + "(" + status + ")";
        // Evaluated directly instead of posted, so callers must already be on the UI thread, as
        // evaluateJavascript requires; status is 1 for granted and 0 for denied.
        binding.webView.evaluateJavascript(script, null);
    }



    /**
     * @param menuEffect 用户-数据库中获取的effect数据
     * @Description 特效菜单（重命名、删除）
     */
    private void showMenuDialog(UserLightEffect menuEffect) {
        // Rename and delete each open a second dialog acting on the same effect object passed in
        // from the list.
        AiEffectMoreBottomSheet aiEffectMoreBottomSheet = new AiEffectMoreBottomSheet();
        aiEffectMoreBottomSheet.setOnRenameListener(new ActionCallback<Unit>() {
            @Override
            public Unit invoke() {
                showAiEffectRenameDialog(menuEffect);
                return null;
            }
        });
        aiEffectMoreBottomSheet.setOnDeleteListener(new ActionCallback<Unit>() {
            @Override
            public Unit invoke() {
                showAiEffectDeleteDialog(menuEffect);
                return null;
            }
        });
        aiEffectMoreBottomSheet.show(getParentFragmentManager(), AiEffectMoreBottomSheet.class.getSimpleName());
    }

    private void showAiEffectRenameDialog(UserLightEffect userLightEffect) {
        // Prefills the current name; nothing is written until the user confirms through
        // onYesClickListener.
        InputDialog2 inputDialog2 = new InputDialog2(getContext(), 0, 0);
        inputDialog2.setTitle(getResources().getString(2131755773));
        inputDialog2.setEditText(userLightEffect.getCollectName());
        inputDialog2.setYesOnclickListener(null, onYesClickListener(inputDialog2, userLightEffect));

        inputDialog2.setNoOnclickListener(null, () -> {
            //取消
            inputDialog2.dismiss();
        });
        inputDialog2.show();
    }

    private void showAiEffectDeleteDialog(UserLightEffect userLightEffect) {
        AiEffectDeleteDialog aiEffectDeleteDialog = new AiEffectDeleteDialog();
        // The confirm listener is set after show. Confirming applies the same ADD-versus-DELETED
        // rule as deleteEffects, but for one row and on the calling thread, then reloads the list.
        aiEffectDeleteDialog.show(getParentFragmentManager(), AiEffectDeleteDialog.class.getSimpleName());
        aiEffectDeleteDialog.setOnConfirmClickListener(() -> {
            if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                userLightEffect.delete();
            } else {
                userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                userLightEffect.update();
            }
            getAiEffectData();
        });
    }

    /**
     * Display events from the page, delivered on the UI thread by the bridge.
     */
    public interface OnDisplayCallback {
        void onPictureCallBack(String data); //返回为按钮显示的图片信息

        void onVideoCallBack(String data); //视频的返回信息
    }


    public interface OnFeedbackListener {
        void goToFeed(); //跳转到反馈页面
    }

    /**
     * @Description 重命名弹窗-点击确定的回调
     */
    private InputDialog2.YesClickListener onYesClickListener(InputDialog2 inputDialog, UserLightEffect userLightEffect) {
        return inputDialogCallBack -> {
            // Empty input changes nothing but still closes the dialog. Otherwise the name is
            // passed through getEffectUsefulName, rows not in ADD state become EDIT, and the row
            // is saved and the list reloaded.
            if (!StringUtils.isEmpty(inputDialogCallBack)) {
                userLightEffect.setCollectName(LightDataHelper.getEffectUsefulName(inputDialogCallBack)); //collectName 重命名
                if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {  //非新增，状态直接改为编辑
                    userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                userLightEffect.update();
                getAiEffectData();
            }
            inputDialog.dismiss();
        };
    }

    /**
     * 更新在线设备信息
     */
    public void notifyLightOnlineStatus() {
        // Called by customShow after its delay and public so the host can push later changes; the
        // list string comes from AiCustomUtils and is sent as one quoted argument.
        String updateList = AiCustomUtils.Companion.updateOnlineDeviceList(rgbMainControlFragment);
        LogUtils.e(TAG, "notifyLightOnlineStatus: update_online_device_list-->" + updateList);
        // Backslashes are doubled before quotes are escaped; the reverse order would double the
        // backslashes that quote escaping adds. Example: a'b\c becomes a\'b\\c, which the JS
        // literal reads back as a'b\c.
        String jsCode = "javascript:try{" + JS_UPDATE_ONLINE_DEVICE_LIST + "(" + "'" + updateList.replace("\\", "\\\\").replace("'", "\\'") + "'" + ")" + "}catch(e){console.error(e)}";
        binding.webView.post(() ->
                binding.webView.evaluateJavascript(jsCode, null));//发送所有在线的设备
    }

    /**
     * 更新群组状态
     */
    public void notifyGroupStatus() {
        String updateList = AiCustomUtils.Companion.updateGroupList(rgbMainControlFragment);
        LogUtils.e(TAG, "notifyGroupStatus: update_group_list-->" + updateList);
        // Same escaping, try/catch wrapper and posting as notifyLightOnlineStatus, calling the
        // page's group update function instead.
        String jsCode = "javascript:try{" + JS_UPDATE_GROUP_LIST + "(" + "'" + updateList.replace("\\", "\\\\").replace("'", "\\'") + "'" + ")" + "}catch(e){console.error(e)}";
        binding.webView.post(() -> binding.webView.evaluateJavascript(jsCode, null));//更新群组状态
    }

    /**
     * 向web发送用户消息
     */
    public void sendUserMsg(AiSendUserMessage messageData) {
        // Backslashes in the Gson output are doubled here and single quotes escaped below, so the
        // JSON reaches the page's function unchanged inside the quoted argument.
        String msgParam = GsonUtils.toJson(messageData).replace("\\", "\\\\");
        Log.e(TAG, "sendUserMsg: sendUserMsg-->" + msgParam);
        String jsCode = "javascript:try{" + JS_SEND_USER_MESSAGE + "(" + "'" + msgParam.replace("'", "\\'") + "'" + ")" + "}catch(e){console.error(e)}";
        binding.webView.post(() ->
                binding.webView.evaluateJavascript(jsCode, null));
    }

    /**
     * 向web发送当前的灯控设备列表-调用灯控设备结果返回给web
     */
    public void sendLightControlResultReturn(@NotNull List<AiLightControlResultDevice> beanList) {
        // The list is serialised with Gson and passed as one quoted argument to the page's
        // task-result function, with single quotes escaped before posting.
        String msgParam = GsonUtils.toJson(beanList);
        LogUtils.e(TAG, "setRebackDeviceList: 灯控任务返回-->" + msgParam);
        String jsCode = "javascript:try{" + JS_RETURN_LIGHT_TASK_RESULT + "(" + "'" + msgParam.replace("'", "\\'") + "'" + ")" + "}catch(e){console.error(e)}";
        binding.webView.post(() ->
                binding.webView.evaluateJavascript(jsCode, null));
    }


}
