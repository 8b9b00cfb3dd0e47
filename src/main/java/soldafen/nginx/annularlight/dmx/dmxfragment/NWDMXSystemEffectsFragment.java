/*
 * Shows the system DMX light effects read from local storage, with download and apply actions; the
 * dialog's delete action does nothing here. initData finds the parent NWDMXEffectsFragment and
 * builds the list through initRecycle. Invoking an effect shows a loading popup, then
 * sendDataToEditPage checks for the local zip and callingFile unpacks it on an IO thread. The
 * parsed model is posted on one of two bus tags chosen by the parent's dmxType, and a delayed
 * TAG_FINISH then dismisses the popup and finishes the page. A refresh ends when
 * "TagGetDmxSystemEffectsResult" arrives, which reloads the list; download results reset the row
 * markers.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel;
import soldafen.nginx.annularlight.dmx.NWDMXSystemEffectsViewModel;
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.DMXEffectAdapter;
import unnamed.DMXEffectItem;
import unnamed.DMXSyncResult;
import unnamed.EffectDisplayDialog;
import unnamed.EffectFileUtils;
import com.google.gson.Gson;
import unnamed.LightDataHelper;
import unnamed.DmxSystemEffectsBindingBase;
import com.lxj.xpopup.XPopup;
import io.reactivex.schedulers.Schedulers;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;

public class NWDMXSystemEffectsFragment extends PortraitBaseFragment<DmxSystemEffectsBindingBase, NWDMXSystemEffectsViewModel> {
    private static final String TAG = "NWDMXSystemEffectsFragm";
    private DMXEffectAdapter mAdapter;
    /**
     * Shared with mAdapter and indexed by adapter position in the listeners and bus handlers; it
     * is rebuilt in place by initRecycle.
     */
    private List<DMXEffectItem> dmxEffects = new ArrayList<>();
    private static final int TAG_FINISH = 1001;

    private LoadingPopupView loadingPopup;
    /**
     * Set in initData from the parent fragment; its dmxType selects the bus tag in callingFile.
     */
    private NWDMXEffectsFragment effectsFragment;

    /**
     * Runs on the main looper, so popup dismissal and viewModel.finish happen on the UI thread
     * after the IO-thread callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == TAG_FINISH) {
                loadingPopup.dismiss();
                viewModel.finish();
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493147;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires NWDMXEffectsFragment as parent; another parent type throws
        // ClassCastException.
        effectsFragment = (NWDMXEffectsFragment) getParentFragment();

        initRecycle();

        // Unlike the shared list, no guest-mode check is made before the refresh listener is set.
        binding.refreshLayout.setOnRefreshListener(() -> {
            viewModel.swipeRefresh();
        });
    }

    /**
     * A /storage/emulated/ path is opened directly, and an https URL is resolved to its local file
     * path; other strings leave the path empty.
     */
    @SuppressLint("CheckResult")
    private void callingFile(UserLightEffect userLightEffect) {
        String path = "";
        if (userLightEffect.getEffectString().startsWith("/storage/emulated/")) {
            path = userLightEffect.getEffectString();
        } else if (userLightEffect.getEffectString().startsWith("https://")) {
            String fileName = EffectFileUtils.getFileNameByUrl(userLightEffect.getEffectString());
            path = EffectFileUtils.getFilePath(App.getInstance().mContext, fileName);
        }
        String finalPath = path;
        // Both callbacks run on the IO scheduler and touch the UI only through mHandler.
        io.reactivex.Observable.fromCallable(() -> EffectFileUtils.openZipFile(finalPath))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(jsonStr -> {
                    Log.e(TAG, "onViewCreated: 文件解压成功--");
                    // An empty result sends no TAG_FINISH; the loading popup is dismissed instead.
                    if (!StringUtils.isEmpty(jsonStr)) {
                        Gson jsonParser = new Gson();
                        NWDMXColorAnimeModel dmxColorAnimeModel;
                        Type type = TypeToken.get(NWDMXColorAnimeModel.class).getType();
                        // An exception thrown while parsing is passed by RxJava's lambda observer
                        // to the error callback, which dismisses the popup.
                        dmxColorAnimeModel = jsonParser.fromJson(jsonStr, type);
                        // The main DMX page gets "TagDmxEditFinish"; every other dmxType gets
                        // "TagDmxBigDataBlockColor".
                        if (effectsFragment.dmxType == effectsFragment.TYPE_DMX_MAIN) {
                            BusUtils.post("TagDmxEditFinish", dmxColorAnimeModel);
                        } else {
                            BusUtils.post("TagDmxBigDataBlockColor", dmxColorAnimeModel);
                        }

                        // The page finishes 200 ms later through the main-thread handler, which
                        // also dismisses the popup.
                        mHandler.sendEmptyMessageDelayed(TAG_FINISH, 200);
                    } else {
                        mHandler.post(() -> loadingPopup.dismiss());
                    }
                }, e -> {
                    // Reached when unzipping or parsing fails; only the popup is dismissed, so the
                    // page stays open.
                    Log.e(TAG, "文件解压失败: " + e);
                    mHandler.post(() -> loadingPopup.dismiss());
                });
    }

    private void initRecycle() {
        // Cleared first, so a reload after refreshEvent does not duplicate rows.
        dmxEffects.clear();
        List<UserLightEffect> effects = LightDataHelper.getDmxSystemUserLightEffect();
        Iterator<UserLightEffect> iterator = effects.iterator();
        while (iterator.hasNext()) {
            // Each system effect becomes a row with collect status 0, the non-downloading state.
            DMXEffectItem item = new DMXEffectItem(iterator.next(), 0);
            dmxEffects.add(item);
        }
        // isCloudOpen is true when one or more system effects were loaded, and false when none
        // were.
        if (dmxEffects.size() > 0) {
            viewModel.isCloudOpen.set(true);
        } else {
            viewModel.isCloudOpen.set(false);
        }
        // A fresh adapter and layout manager replace the previous ones on each call.
        mAdapter = new DMXEffectAdapter(getActivity(), dmxEffects, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(adapterItemListener);
    }

    DMXEffectAdapter.EffectItemListener adapterItemListener = new DMXEffectAdapter.EffectItemListener() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onDownloadClick(ImageView view, int position) {
            Log.e(TAG, "onDownloadClick: 点击下载dmx光效--");
            // Status 1 marks the row as downloading until a matching download result resets it.
            dmxEffects.get(position).setCollectStatus(1);
            mAdapter.notifyDataSetChanged();
            DMXSyncUtils.INSTANCE.downladOssFileSync(dmxEffects.get(position).getEffect());
        }

        @Override
        public void onOnItemClick(RelativeLayout view, int position) {
            Log.e(TAG, "onOnItemClick: 开启display dialog");
            EffectDisplayDialog displayDialog = new EffectDisplayDialog(getActivity(), dmxEffects.get(position).getEffect(), position, 1);
            displayDialog.show(requireActivity().getSupportFragmentManager(), "dmxeffectdisplaydialog");
            displayDialog.setOnItemClickListener(new EffectDisplayDialog.DisplayDialogListener() {
                @Override
                public void onRenameClick(int position) {

                }

                @Override
                public void onDeleteClick(int pos) {
                }

                @Override
                public void onShareClick(int pos) {

                }

                @Override
                public void onInvokeClick(int pos) {
                    // Shown before the file check; when the zip is absent it is dismissed there,
                    // and back press is disabled.
                    loadingPopup = (LoadingPopupView) new XPopup.Builder(NWDMXSystemEffectsFragment.this.getContext()).animationDuration(0).
                            navigationBarColor(Color.BLACK).//导航栏颜色
                            dismissOnBackPressed(false).//按返回不取消
                            asLoading("", 2131493034).show();
                    sendDataToEditPage(dmxEffects.get(position).getEffect());
                }
            });
        }
    };

    /**
     * Only an effect with a non-null string whose zip exists locally reaches callingFile; every
     * other branch dismisses the loading popup.
     */
    private void sendDataToEditPage(UserLightEffect mEffect) {
        //进入编辑模式判断本地是否已经存在资源文件了
        if (mEffect.getEffectString() != null) {
            String fileName = EffectFileUtils.getFileNameByUrl(mEffect.getEffectString());
            if (EffectFileUtils.isExist(getActivity(), fileName)) {
                callingFile(mEffect);
            } else {
                loadingPopup.dismiss();
            }
        } else {
            loadingPopup.dismiss();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @BusUtils.Bus(tag = "TagOssDownloadResult", threadMode = BusUtils.ThreadMode.MAIN)
    public void ossFileDownload(DMXSyncResult result) {
        Log.e(TAG, "ossFileDownloadSuc: 收到文件下载信息  TAG_OSS_FILE_DOWNLOAD isSuc-->" + result.isSuc());
        // A row matches a downloaded effect when both effect strings give the same file name, and
        // any match resets the row to 0, whatever isSuc reports.
        for (DMXEffectItem item : dmxEffects) {
            for (UserLightEffect effect : result.getEffects()) {
                if (EffectFileUtils.getFileNameByUrl(item.getEffect().getEffectString()).equals(EffectFileUtils.getFileNameByUrl(effect.getEffectString()))) {
                    item.setCollectStatus(0);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @BusUtils.Bus(tag = "TagGetDmxSystemEffectsResult", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshEvent(DMXSyncResult result) {
        Log.e(TAG, "refreshEvent: DMX系统光效刷新结束消息---------");
        // Stops the spinner and reloads the list from storage; the result's contents are not read.
        binding.refreshLayout.setRefreshing(false);
        initRecycle();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNoNetwork() {
        binding.refreshLayout.setRefreshing(false);
        for (DMXEffectItem item : dmxEffects) {
            item.setCollectStatus(0);
        }
        mAdapter.notifyDataSetChanged();
    }

}
