/*
 * Shows the user's saved DMX light effects in a list backed by dmxEffects, which initRecycle
 * rebuilds from LightDataHelper on setup and after each pull-to-refresh event. An item tap opens a
 * display dialog whose callbacks invoke, share, delete or rename the effect; delete and rename
 * write to the stored UserLightEffect, while download and share go to DMXSyncUtils or the view
 * model. Their results arrive as main-thread BusUtils events that reset matching items' collect
 * status to 0 by comparing file names. Invoking shows loadingPopup, unzips and parses the file on
 * an IO thread, posts the model on a bus tag, then mHandler dismisses the popup and finishes.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel;
import soldafen.nginx.annularlight.dmx.NWDMXMyEffectsViewModel;
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.FragmentDmxMyEffectsBinding;
import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import unnamed.EffectFileUtils;
import com.google.gson.Gson;
import unnamed.DMXSyncResult;
import unnamed.DMXEffectItem;
import unnamed.DeleteEffectDialog;
import unnamed.CommonDialog;
import com.lxj.xpopup.XPopup;
import unnamed.EditTextDialogFragment;
import unnamed.EffectDisplayDialog;
import io.reactivex.schedulers.Schedulers;
import unnamed.CloudSetupDialog;
import unnamed.DMXEffectAdapter;
import com.blankj.utilcode.util.StringUtils;

public class NWDMXMyEffectsFragment extends PortraitBaseFragment<FragmentDmxMyEffectsBinding, NWDMXMyEffectsViewModel> {
    private static final String TAG = "NWDMXMyEffectsFragment";
    private DMXEffectAdapter mAdapter;
    /**
     * Assigned in initData from the parent fragment; callingFile reads its dmxType to choose the
     * bus tag for parsed data.
     */
    private NWDMXEffectsFragment effectsFragment;
    /**
     * Rebuilt by initRecycle and passed to each new adapter; callbacks index into it by adapter
     * position, so removals here must be followed by notifyDataSetChanged.
     */
    private List<DMXEffectItem> dmxEffects = new ArrayList<>();
    /**
     * Message code that callingFile sends 200 ms after posting parsed effect data.
     */
    private final static int TAG_FINISH = 1001;
    private LoadingPopupView loadingPopup;
    /**
     * Bound to the main looper so popup dismissal and viewModel.finish run on the UI thread even
     * though callingFile's subscriber runs on an IO thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages with any other code are ignored.
            if (msg.what == TAG_FINISH) {
               loadingPopup.dismiss();
                viewModel.finish();
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        // The cast requires this fragment to be hosted as a child of NWDMXEffectsFragment.
        effectsFragment = (NWDMXEffectsFragment) getParentFragment();

        initRecycle();
        // 游客模式禁止下拉刷新
        if (App.getInstance().user.isGuestMode()) {
            binding.refreshLayout.setEnabled(false);
        } else {
            binding.refreshLayout.setEnabled(true);
        }
        // The refresh ends in refreshEvent, which stops the spinner and reloads the list.
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.swipeRefresh());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //关闭云服务事件
        viewModel.cloudClosedEvent.observe(this, v -> {
            // A closed cloud service means no refresh result will come, so the spinner is stopped
            // here.
            binding.refreshLayout.setRefreshing(false);
            showNoCloudServerDialog();
        });
    }

    /**
     * 解压光效文件并发送给编辑页
     */
    @SuppressLint("CheckResult")
    private void callingFile(UserLightEffect effect) {
        // When the effect string starts with neither prefix, pathName is left empty and passed to
        // openZipFile as is.
        String pathName = "";
        //本地effect
        if (effect.getEffectString().startsWith("/storage/emulated/")) {
            pathName = effect.getEffectString();
        }else if (effect.getEffectString().startsWith("https://")) {
            //获取路径名
            String strFileName = EffectFileUtils.getFileNameByUrl(effect.getEffectString());
             // A remote effect is read from the app-local copy whose path is built from the file
             // name taken from the URL.
             pathName = EffectFileUtils.getFilePath(App.getInstance().mContext,strFileName);
        }
        // Copied into an effectively final variable so the lambda below can capture it.
        String finalPathName = pathName;
        // Unzipping and parsing run on the IO scheduler; an empty result or a failure sends no
        // TAG_FINISH, and the loading popup is dismissed instead.
        Observable.fromCallable(() -> EffectFileUtils.openZipFile(finalPathName))
                .subscribeOn(Schedulers.io()) // 在IO线程执行
                .observeOn(Schedulers.io())
                .subscribe(
                        result -> {
                            Log.e(TAG, "onViewCreated: 文件解压成功--");
                            if (!StringUtils.isEmpty(result)){
                                Gson mParser = new Gson();
                                // The unzipped text is parsed as JSON into one
                                // NWDMXColorAnimeModel.
                                NWDMXColorAnimeModel multiData = mParser.fromJson(result, com.google.gson.reflect.TypeToken.get(NWDMXColorAnimeModel.class).getType());
                                // The main DMX type receives the model on the edit-finish tag;
                                // every other type gets it on the big-data block-color tag.
                                if (effectsFragment.dmxType==NWDMXEffectsFragment.TYPE_DMX_MAIN){
                                    BusUtils.post("TagDmxEditFinish", multiData);
                                }else {
                                    BusUtils.post("TagDmxBigDataBlockColor", multiData);
                                }
                                // Dismissal and viewModel.finish happen 200 ms after the bus post,
                                // via the main-thread handler.
                                mHandler.sendEmptyMessageDelayed(TAG_FINISH,200);
                            } else {
                                // Posted to the main handler because this subscriber runs on an IO
                                // thread.
                                mHandler.post(() -> loadingPopup.dismiss());
                            }
                        },
                        error -> {
                            Log.e(TAG, "文件解压失败: " + error);
                            mHandler.post(() -> loadingPopup.dismiss());
                        }
                );
    }

    /**
     * 光效列表条目监听
     */
    DMXEffectAdapter.EffectItemListener adapterItemListener = new DMXEffectAdapter.EffectItemListener() {
        // Sets collect status 1 before starting the download; ossFileDownload sets it back to 0
        // when a TagOssDownloadResult with the same file name arrives.
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onDownloadClick(ImageView imDownload, int position) {
            Log.e(TAG, "onDownloadClick: 点击下载dmx光效--");
            dmxEffects.get(position).setCollectStatus(1);
            mAdapter.notifyDataSetChanged();
            //云文件下载
            DMXSyncUtils.INSTANCE.downladOssFileSync(dmxEffects.get(position).getEffect());
        }

        @Override
        public void onOnItemClick(RelativeLayout relItem, int position) {
            // The dialog is given the effect and its list position; its callbacks report a
            // position used to look the item up again.
            EffectDisplayDialog r = new EffectDisplayDialog(getActivity(), dmxEffects.get(position).getEffect(), position, 0);
            r.show(requireActivity().getSupportFragmentManager(), "dmxeffectdisplaydialog");
            r.setOnItemClickListener(new EffectDisplayDialog.DisplayDialogListener() {
                @Override
                public void onInvokeClick(int index) {
                    // The popup cannot be closed with Back, so every path through
                    // sendDataToEditPage and callingFile must dismiss it, either directly or
                    // through TAG_FINISH.
                    loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                            .animationDuration(0)
                            .navigationBarColor(Color.BLACK)
                            .dismissOnBackPressed(false)
                            .asLoading("", R.layout.custom_edit_loading)
                            .show();

                    sendDataToEditPage(dmxEffects.get(position).getEffect());
                }

                @Override
                public void onShareClick(int position) {
                    // Guests get the login prompt; signed-in users can share only with cloud
                    // service on, otherwise they get the cloud setup prompt.
                    if (App.getInstance().user.isGuestMode()) {
                        // 游客模式，弹出未登录提示
                        showLoginDialog();
                    } else {
                        if (App.getInstance().isOpenCloudService()) {//开启
                            showShareDialog(position);
                        } else {
                            showNoCloudServerDialog();
                        }
                    }
                }

                @Override
                public void onDeleteClick(int position) {
                    showDelDialog(position);
                }

                @Override
                public void onRenameClick(int position) {
                    showRenameDialog(position);
                }
            });
        }
    };

    /**
     * Each call reloads effects from LightDataHelper, wraps each in a DMXEffectItem and installs a
     * fresh adapter and layout manager, replacing the previous ones.
     */
    private void initRecycle() {
        dmxEffects.clear();
        List<UserLightEffect> list = LightDataHelper.getDMXUserLightEffect(0);
        for (UserLightEffect effect : list) {
            dmxEffects.add(new DMXEffectItem(effect, 0));
        }
        // isCloudOpen follows list emptiness: three stored effects set it true, none set it false.
        if (dmxEffects.size() > 0) {
            viewModel.isCloudOpen.set(true);
        } else {
            viewModel.isCloudOpen.set(false);
        }

        mAdapter = new DMXEffectAdapter(getActivity(), dmxEffects, 0);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mLinearLayoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        // The listener is attached to each newly created adapter, since a refresh replaces the
        // adapter.
        mAdapter.setOnItemClickListener(adapterItemListener);
    }

    /**
     * 下拉刷新完成,更新数据列表
     */
    @BusUtils.Bus(tag = "TagEffectPullOver", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshEvent() {
        // Runs on the main thread, as the Bus annotation requests, so view updates are allowed
        // here.
        Log.e(TAG, "refreshEvent: 下拉更新完成--");
        binding.refreshLayout.setRefreshing(false);
        initRecycle();
    }

    /**
     * 提示未登录
     */
    private void showLoginDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.common_guest_mode_title);
        dialog.setMessageText(R.string.common_guest_mode_warning);
        dialog.setOnNegativeButtonListener(R.string.common_cancel, null);
        // Only the positive button acts, sending the user to login through the view model; cancel
        // has no action.
        dialog.setOnPositiveButtonListener(R.string.common_go_login, () -> {
            viewModel.toLogin();
        });
        dialog.show(getParentFragmentManager(), "LoginDialog");
    }//end showLoginDialog

    /**
     * 显示未开启云服务
     */
    private void showNoCloudServerDialog() {
        CloudSetupDialog dialog = new CloudSetupDialog();
        dialog.show(requireActivity().getSupportFragmentManager(), "gocloudsetdialog");
        // The go-to button opens MyCouldServiceFragment in a container activity by its canonical
        // class name.
        dialog.setOnGoToClickListener(() -> {
            startContainerActivity(MyCouldServiceFragment.class.getCanonicalName());
        });
    }//end showNoCloudServerDialog

    /**
     * 显示删除弹框
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showDelDialog(int position) {
        DeleteEffectDialog d = new DeleteEffectDialog(getActivity(), position);
        d.show(requireActivity().getSupportFragmentManager(), "effectdeldialog");
        // The position reported back by the dialog selects the effect to delete.
        d.setOnDelClickListener(postion -> {
            UserLightEffect effect = dmxEffects.get(postion).getEffect();
            if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                // 新增
                effect.delete();
            } else {
                // 非新增：标记为删除
                effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                effect.update();
            }
            // Besides the database record, the effect's local file is removed: a local path is
            // deleted directly, and for a URL the text after the last slash is the file name, so a
            // string ending in "/blue.zip" deletes the app-local "blue.zip".
            String effectPath = effect.getEffectString();
            if (effectPath.startsWith("/storage/emulated/")) {
                FileUtils.delete(effect.getEffectString());
            } else if (effectPath.startsWith("https://")) {
                //获取路径名
                String strFileName = effectPath.substring(effectPath.lastIndexOf("/") + 1);
                FileUtils.delete(EffectFileUtils.getFilePath(App.getInstance().mContext, strFileName));
            }
            // The item leaves the list only after its record and file were handled, and the
            // adapter is then fully redrawn.
            dmxEffects.remove(postion);
            mAdapter.notifyDataSetChanged();
        });

    }

    /**
     * 显示重命名弹框
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showRenameDialog(int position) {
        // The current collect name pre-fills the rename field.
        String groupName = dmxEffects.get(position).getEffect().getCollectName();
        EditTextDialogFragment e = new EditTextDialogFragment(getActivity(), 1, position, groupName);
        e.show(requireActivity().getSupportFragmentManager(), "editrenamedialog");
        e.setOnSureClickListener((positon, name) -> {
            UserLightEffect effect = dmxEffects.get(position).getEffect();
            effect.setCollectName(name);
            // Only NORMAL records become EDIT; an ADD record stays ADD after a rename, and other
            // statuses are kept as they are.
            if (effect.getRealStatus() == DataSyncStatus.NORMAL.getCode()) {
                effect.setRealStatus(DataSyncStatus.EDIT.getCode());
            }
            // The new name is stored before the silent sync is started below.
            effect.update();
            // 同步
            DataSyncUtils.instance.syncEffectSilently();
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * dmx光效分享
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showShareDialog(int position) {
        // The share dialog starts with an empty name field.
        EditTextDialogFragment e = new EditTextDialogFragment(getActivity(), 2, position, "");
        e.show(requireActivity().getSupportFragmentManager(), "editsharedialog");
        e.setOnSureClickListener((positon, name) -> {
            // Status 2 is held while sharing; shareEffectResult sets it back to 0.
            dmxEffects.get(positon).setCollectStatus(2);
            mAdapter.notifyDataSetChanged();
            UserLightEffect effect = dmxEffects.get(positon).getEffect();
            ArrayList<UserLightEffect> eflist = new ArrayList<>();
            eflist.add(effect);
            // With serverId 0 and a local path the effect goes to shareDmxEffectSync; with
            // serverId 0 and an https string, to updateDmxEffectsToServer as SHARE; a non-zero
            // serverId, or any other string, goes to the view model with the user's email.
            if (effect.getServerId() == 0 && effect.getEffectString().startsWith("/storage/emulated/")) {
                //新增
                DMXSyncUtils.INSTANCE.shareDmxEffectSync(eflist, name);
            } else if (effect.getServerId() == 0 && effect.getEffectString().startsWith("https:")) {
                DMXSyncUtils.INSTANCE.updateDmxEffectsToServer(eflist, DMXSyncUtils.SyncStatus.SHARE, name);
            } else {
                viewModel.shareDmxEffect(name, App.getInstance().user.getEmail(), eflist);
            }
        });
    }

    /**
     * DMX光效编辑
     */
    private void sendDataToEditPage(UserLightEffect effect) {
        // A null effect string, or a file not found by isExist, skips unzipping and only dismisses
        // the popup.
        if (effect.getEffectString() != null) {
            //获取路径名
            String strFileName = EffectFileUtils.getFileNameByUrl(effect.getEffectString());
            // Editing only starts when the effect file is already on the device; otherwise the
            // loading popup is dismissed.
            if (EffectFileUtils.isExist(getActivity(), strFileName)) {
                //解压文件并发送
                callingFile(effect);
                return;
            }
        }
        loadingPopup.dismiss();
    }

    /**
     * 收到文件下载
     */
    @SuppressLint("NotifyDataSetChanged")
    @BusUtils.Bus(tag = "TagOssDownloadResult", threadMode = BusUtils.ThreadMode.MAIN)
    public void ossFileDownload(DMXSyncResult result) {
        // Every list item whose file name matches a result effect is reset to status 0, whether or
        // not the download succeeded; each item is compared with each result effect.
        Log.e(TAG, "ossFileDownloadSuc: 收到文件下载信息  TAG_OSS_FILE_DOWNLOAD isSuc-->" + result.isSuc());
        for (DMXEffectItem item : dmxEffects) {
            for (UserLightEffect effect : result.getEffects()) {
                if (EffectFileUtils.getFileNameByUrl(item.getEffect().getEffectString()).equals(EffectFileUtils.getFileNameByUrl(effect.getEffectString()))) {
                    item.setCollectStatus(0);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 光效分享结果返回
     */
    @SuppressLint("NotifyDataSetChanged")
    @BusUtils.Bus(tag = "TagDmxShareEffectResult", threadMode = BusUtils.ThreadMode.MAIN)
    public void shareEffectResult(DMXSyncResult result) {
        // A failed share resets matching items at once and shows the server message as a toast.
        Log.e(TAG, "shareEffectResult: dmx光效分享结果返回-->" + result.getStrMessage());
        if (!result.isSuc()) {
            for (DMXEffectItem item : dmxEffects) {
                for (UserLightEffect effect : result.getEffects()) {
                    if (EffectFileUtils.getFileNameByUrl(item.getEffect().getEffectString()).equals(EffectFileUtils.getFileNameByUrl(effect.getEffectString()))) {
                        item.setCollectStatus(0);
                    }
                }
            }
            Toast.makeText(getActivity(), result.getStrMessage(), Toast.LENGTH_SHORT).show();
            mAdapter.notifyDataSetChanged();
        } else {
            // A successful share resets matching items only after 1800 ms, through the main
            // handler.
            mHandler.postDelayed(() -> {
                for (DMXEffectItem item : dmxEffects) {
                    for (UserLightEffect effect : result.getEffects()) {
                        if (EffectFileUtils.getFileNameByUrl(item.getEffect().getEffectString()).equals(EffectFileUtils.getFileNameByUrl(effect.getEffectString()))) {
                            item.setCollectStatus(0);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }, 1800);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNoNetwork() {
        // Stops the spinner and resets every item's collect status to 0, clearing any pending
        // download or share state in the list.
        binding.refreshLayout.setRefreshing(false);
        for (DMXEffectItem item : dmxEffects) {
            item.setCollectStatus(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout inflated for this fragment by the base class.
        return R.layout.fragment_dmx_my_effects;
    }
}
