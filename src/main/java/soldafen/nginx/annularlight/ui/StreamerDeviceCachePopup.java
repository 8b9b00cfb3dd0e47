/*
 * Shows a popup that lists cached streamer devices in a RecyclerView, with optional title, tips
 * and button text given as string resource ids. The constructor keeps only the devices whose
 * isSupport() is false, while setDeviceList later replaces the content without that filter. Each
 * text setter stores its id and, once onCreate has found the views, also applies it at once, so
 * the setters work before or after creation. Tapping the positive button dismisses the popup and
 * then calls the SureListener.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.StreamerDeviceCacheInfo;

import unnamed.StreamerCacheAdapter;

public class StreamerDeviceCachePopup extends BasePopupView {
    private TextView titleView, tvPositive,tipsView;
    private SureListener sureListener;
    private RecyclerView recyclerView;
    /**
     * This one list instance is created once and afterwards only mutated, and onCreate passes this
     * same instance to the adapter.
     */
    private ArrayList<StreamerDeviceCacheInfo> deviceList=new ArrayList<>();
    /**
     * Zero means not set, and onCreate then leaves the layout's own text in place.
     */
    private int titleResId,tipsResId, positiveResId;

    private Context context;
    private StreamerCacheAdapter adapter;

    public interface SureListener {
        /**
         * 点击确定按钮回调
         *
         */
        void onSure();
    }

    public StreamerDeviceCachePopup(@NonNull Context context,ArrayList<StreamerDeviceCacheInfo> list) {
        super(context);
        deviceList.clear();
        this.context = context;
        for (StreamerDeviceCacheInfo device:list){
            // Example: from devices A (supported) and B (not supported), only B ends up in the
            // list.
            if (!device.isSupport()){
                deviceList.add(device);
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Log.e("TAG", "onCreate: doalog初始化 "+GsonUtils.toJson(deviceList) );
        titleView = findViewById(R.id.tv_title);
        tipsView = findViewById(R.id.tv_tips);
        tvPositive = findViewById(R.id.tv_positive);
        recyclerView = findViewById(R.id.rv);
        // The adapter is created here and not in the constructor, so before creation it is null.
        adapter=new StreamerCacheAdapter(deviceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Ids stored by setters called before creation are applied here, now that the views exist.
        if (titleResId != 0) {
            titleView.setText(titleResId);
        }
        if (tipsResId != 0) {
            tipsView.setText(tipsResId);
        }
        if (positiveResId != 0) {
            tvPositive.setText(positiveResId);
        }
        tvPositive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs, so onSure is called with the
                // popup already closing.
                dismiss();
                if (sureListener != null) {
                    sureListener.onSure();
                }
            }
        });


    }
    public void setDeviceList(ArrayList<StreamerDeviceCacheInfo> list){
        // Clears the old entries so the new list replaces them instead of being appended.
        if (deviceList!=null && deviceList.size()>0){
            deviceList.clear();
        }
        deviceList.addAll(list);
        // Before onCreate there is no adapter to notify; the filled list is shown once the adapter
        // is built from it.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    public StreamerDeviceCachePopup setTips(int resId) {
        tipsResId = resId;
        if (tipsView != null) {
            tipsView.setText(resId);
        }
        return this;
    }

    public StreamerDeviceCachePopup setTitle(int resId) {
        titleResId = resId;
        if (titleView != null) {
            titleView.setText(resId);
        }
        return this;
    }

    public StreamerDeviceCachePopup setTvPositive(int resId) {
        positiveResId = resId;
        if (tvPositive != null) {
            tvPositive.setText(resId);
        }
        return this;
    }


    @Override
    protected int getInnerLayoutId() {
        return R.layout.dialog_layout;
    }

    public StreamerDeviceCachePopup setOnFrameDelClickListener(SureListener p) {
        sureListener = p;
        return this;
    }

}
