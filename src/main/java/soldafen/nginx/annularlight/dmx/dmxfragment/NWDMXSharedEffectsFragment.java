/*
 * Lists the user's DMX light effects read from local storage, and lets the user download, delete
 * or apply each one. initData looks up the parent NWDMXEffectsFragment and builds the list through
 * initRecycle. The adapter listener opens a display dialog whose invoke action shows a loading
 * popup, then sendDataToEditPage checks for the local zip and callingFile unpacks it on an IO
 * thread. The parsed model is posted on the event bus under one of two tags, chosen by the
 * parent's dmxType, and a delayed TAG_FINISH message on the main-thread handler closes the popup
 * and finishes the page. Bus callbacks for download results and pull-to-refresh completion update
 * the same dmxEffects list the adapter shows.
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
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel;
import soldafen.nginx.annularlight.dmx.NWDMXSharedEffectsViewModel;
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.DMXEffectAdapter;
import unnamed.DMXEffectItem;
import unnamed.DMXSyncResult;
import unnamed.CloudSetupDialog;
import unnamed.DeleteEffectDialog;
import unnamed.DmxEffectsBinding;
import unnamed.EffectDisplayDialog;
import unnamed.EffectFileUtils;
import com.google.gson.Gson;
import unnamed.LightDataHelper;
import com.lxj.xpopup.XPopup;
import io.reactivex.schedulers.Schedulers;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;

public class NWDMXSharedEffectsFragment extends PortraitBaseFragment<DmxEffectsBinding, NWDMXSharedEffectsViewModel> {
    private static final String TAG = "NWDMXSharedEffectsFragm";
    private DMXEffectAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. initRecycle refills it in place, and the click, delete
     * and bus handlers index it by adapter position, so each change here is followed by a notify
     * call.
     */
    private List<DMXEffectItem> dmxEffects = new ArrayList<>();
    /**
     * Set in initData; its dmxType decides which bus tag callingFile posts to.
     */
    private NWDMXEffectsFragment effectsFragment;
    /**
     * A new popup is assigned on each invoke click. The handler, the error paths and
     * sendDataToEditPage all dismiss whichever popup was assigned last.
     */
    private LoadingPopupView loadingPopup;
    private static final int TAG_FINISH = 1001;

    /**
     * Bound to the main looper, so popup dismissal and viewModel.finish run on the UI thread even
     * though callingFile's subscriber runs on an IO thread.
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

    /**
     * Resolves the zip path from the effect string. A path under /storage/emulated/ is used as it
     * is, and an https URL is mapped to a local file path through its file name; any other string
     * leaves the path empty.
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
        // Copied into an effectively final local so the lambda can capture it.
        String finalPath = path;
        // Both subscribeOn and observeOn use the IO scheduler, so both callbacks run off the UI
        // thread and reach the UI only through mHandler.
        io.reactivex.Observable.fromCallable(() -> EffectFileUtils.openZipFile(finalPath))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(jsonStr -> {
                    Log.e(TAG, "onViewCreated: 文件解压成功--");
                    // An empty result posts nothing and never sends TAG_FINISH; the loading popup
                    // is only dismissed and the page stays.
                    if (StringUtils.isEmpty(jsonStr)) {
                        mHandler.post(() -> loadingPopup.dismiss());
                    } else {
                        Gson jsonParser = new Gson();
                        NWDMXColorAnimeModel dmxColorAnimeModel;
                        Type type = TypeToken.get(NWDMXColorAnimeModel.class).getType();
                        // If Gson throws here, RxJava's lambda observer routes the exception to
                        // the error callback below, which dismisses the popup.
                        dmxColorAnimeModel = jsonParser.fromJson(jsonStr, type);
                        // The main DMX page receives "TagDmxEditFinish"; any other dmxType
                        // receives "TagDmxBigDataBlockColor".
                        if (effectsFragment.dmxType == effectsFragment.TYPE_DMX_MAIN) {
                            BusUtils.post("TagDmxEditFinish", dmxColorAnimeModel);
                        } else {
                            BusUtils.post("TagDmxBigDataBlockColor", dmxColorAnimeModel);
                        }

                        // Finishing is handed to the main-thread handler with a 200 ms delay
                        // rather than done in this IO-thread callback.
                        mHandler.sendEmptyMessageDelayed(TAG_FINISH, 200);
                    }
                }, e -> {
                    // Covers a failing openZipFile as well as a failing parse in the success
                    // callback.
                    Log.e(TAG, "文件解压失败: " + e);
                    mHandler.post(() -> loadingPopup.dismiss());
                });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493146;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires this fragment to be hosted inside NWDMXEffectsFragment; any other
        // parent throws ClassCastException here.
        effectsFragment = (NWDMXEffectsFragment) getParentFragment();
        initRecycle();
        // In guest mode pull-to-refresh is disabled, so swipeRefresh is reached only for a
        // logged-in user.
        if (App.getInstance().user.isGuestMode()) {
            binding.refreshLayout.setEnabled(false);
        } else {
            binding.refreshLayout.setEnabled(true);
        }
        binding.refreshLayout.setOnRefreshListener(() -> {
            viewModel.swipeRefresh();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // When the view model reports the cloud as closed, the spinner is stopped and a dialog
        // offers to open the cloud-service page.
        viewModel.cloudClosedEvent.observe(this, v -> {
            binding.refreshLayout.setRefreshing(false);
            showNoCloudServerDialog();
        });
    }

    private void initRecycle() {
        // Cleared first, so repeated calls from refreshEvent do not duplicate rows.
        dmxEffects.clear();
        List<UserLightEffect> effects = LightDataHelper.getDMXUserLightEffect(2);
        Iterator<UserLightEffect> iterator = effects.iterator();
        while (iterator.hasNext()) {
            // Each stored effect becomes a row with collect status 0. onDownloadClick sets it to
            // 1, and ossFileDownload or setNoNetwork reset it.
            DMXEffectItem item = new DMXEffectItem(iterator.next(), 0);
            dmxEffects.add(item);
        }
        // isCloudOpen only reflects whether the list is non-empty: one or more rows sets true,
        // none sets false.
        if (dmxEffects.size() > 0) {
            viewModel.isCloudOpen.set(true);
        } else {
            viewModel.isCloudOpen.set(false);
        }
        // Each call builds a new adapter and layout manager and replaces the previous ones on the
        // RecyclerView.
        mAdapter = new DMXEffectAdapter(getActivity(), dmxEffects, 0);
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
            // Marks the row as downloading before the sync starts. The row goes back to 0 when a
            // matching TagOssDownloadResult arrives.
            dmxEffects.get(position).setCollectStatus(1);
            mAdapter.notifyDataSetChanged();
            DMXSyncUtils.INSTANCE.downladOssFileSync(dmxEffects.get(position).getEffect());
        }

        @Override
        public void onOnItemClick(RelativeLayout view, int position) {
            EffectDisplayDialog displayDialog = new EffectDisplayDialog(getActivity(), dmxEffects.get(position).getEffect(), position, 2);
            displayDialog.show(requireActivity().getSupportFragmentManager(), "dmxeffectdisplaydialog");
            displayDialog.setOnItemClickListener(new EffectDisplayDialog.DisplayDialogListener() {
                @Override
                public void onRenameClick(int position) {

                }

                @Override
                public void onDeleteClick(int pos) {
                    // The dialog's delete action goes through the confirmation dialog, using the
                    // position the dialog reports.
                    showDelDialog(pos);
                }

                @Override
                public void onShareClick(int pos) {

                }

                @Override
                public void onInvokeClick(int pos) {
                    // The popup is non-cancellable and shown before the file check; if the file is
                    // missing, sendDataToEditPage dismisses it.
                    loadingPopup = (LoadingPopupView) new XPopup.Builder(NWDMXSharedEffectsFragment.this.getContext()).animationDuration(0).
                            navigationBarColor(Color.BLACK).//导航栏颜色
                            dismissOnBackPressed(false).//按返回不取消
                            asLoading("", 2131493034).show();
                    sendDataToEditPage(dmxEffects.get(position).getEffect());
                }
            });
        }
    };

    /**
     * Only an effect whose zip already exists locally is opened; otherwise the loading popup is
     * dismissed.
     */
    private void sendDataToEditPage(UserLightEffect mEffect) {
        //进入编辑模式判断本地是否已经存在资源文件了
        if (mEffect.getEffectString() != null) {
            // Local paths and URLs both go through getFileNameByUrl, and only that name is checked
            // for existence.
            String fileName = EffectFileUtils.getFileNameByUrl(mEffect.getEffectString());
            if (EffectFileUtils.isExist(getActivity(), fileName)) {
                callingFile(mEffect);
                return;
            }
        }
        loadingPopup.dismiss();
    }

    @SuppressLint("NotifyDataSetChanged")
    @BusUtils.Bus(tag = "TagOssDownloadResult", threadMode = BusUtils.ThreadMode.MAIN)
    public void ossFileDownload(DMXSyncResult result) {
        Log.e(TAG, "ossFileDownloadSuc: 收到文件下载信息  TAG_OSS_FILE_DOWNLOAD isSuc-->" + result.isSuc());
        // Rows are matched to downloaded effects by the file name derived from each effect string,
        // not by object identity. Every row whose name matches any returned effect goes back to
        // status 0, whether or not isSuc is true.
        for (DMXEffectItem item : dmxEffects) {
            for (UserLightEffect effect : result.getEffects()) {
                if (EffectFileUtils.getFileNameByUrl(item.getEffect().getEffectString()).equals(EffectFileUtils.getFileNameByUrl(effect.getEffectString()))) {
                    item.setCollectStatus(0);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @BusUtils.Bus(tag = "TagEffectPullOver", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshEvent() {
        Log.e(TAG, "refreshEvent: 下拉更新完成--");
        // Stops the spinner, then rebuilds the whole list from storage.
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

    private void showNoCloudServerDialog() {
        CloudSetupDialog dialog = new CloudSetupDialog();
        dialog.show(requireActivity().getSupportFragmentManager(), "gocloudsetdialog");
        // The dialog's go-to action opens MyCouldServiceFragment in a container activity.
        dialog.setOnGoToClickListener(() -> {
            startContainerActivity(MyCouldServiceFragment.class.getCanonicalName());
        });
    }

    //删除
    @SuppressLint("NotifyDataSetChanged")
    private void showDelDialog(final int position) {
        DeleteEffectDialog deleteEffectDialog = new DeleteEffectDialog(getActivity(), position);
        deleteEffectDialog.show(requireActivity().getSupportFragmentManager(), "effectdeldialog");
        deleteEffectDialog.setOnDelClickListener(pos -> {
            UserLightEffect mDeleteEffect = dmxEffects.get(pos).getEffect();
            //首先判断是否有真实服务器状态
            if (mDeleteEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                mDeleteEffect.delete();
            } else {
                mDeleteEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                mDeleteEffect.update();
            }

            String path = mDeleteEffect.getEffectString();
            //删除本地文件
            if (path.startsWith("/storage/emulated/")) {
                FileUtils.delete(mDeleteEffect.getEffectString());
            } else if (path.startsWith("https://")) {
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                FileUtils.delete(EffectFileUtils.getFilePath(App.getInstance().mContext, fileName));
            }
            // The row is removed at the confirmed position only after the store and the file have
            // been updated.
            dmxEffects.remove(pos);
            mAdapter.notifyDataSetChanged();
        });
    }

}
