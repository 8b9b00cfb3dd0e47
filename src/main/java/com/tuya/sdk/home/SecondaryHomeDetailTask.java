/*
 * Requests a home's secondary detail list through HomeBusiness and keeps the bean for later reads
 * via get(). On success the bean goes into result. On failure result stays null and three local
 * loads run in turn: product references, device business properties for this homeId, then standard
 * product configs. Either way markDone() runs in a finally block. There is no error field, so a
 * caller sees a failure only as a null result.
 */
package com.tuya.sdk.home;

import androidx.annotation.Nullable;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.bean.TuyaSecondaryListDataBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

import unnamed.ResultHolder;

public class SecondaryHomeDetailTask extends BaseRequest implements Runnable, ResultHolder<TuyaSecondaryListDataBean> {
    public static final String TAG = "SecondaryHomeDetailInfoRequest";

    public HomeBusiness requester;
    public final long homeId;

    /**
     * Volatile, so a value set on the callback thread is seen by the reader; null until success
     * and after any failure.
     */
    @Nullable
    public volatile TuyaSecondaryListDataBean result;

    public SecondaryHomeDetailTask(HomeBusiness requester, long homeId) {
        this.requester = requester;
        this.homeId = homeId;
    }

    @Nullable
    @Override
    public TuyaSecondaryListDataBean get() {
        return result;
    }

    private void loadStandardProductConfigs() {
        L.d(TAG, "loadStandardProductConfigsFromLocal");
        ITuyaDevicePlugin tuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        // A null service skips the load, leaving only the debug line in the log.
        if (null != tuyaDevicePlugin) {
            tuyaDevicePlugin.getTuyaSmartDeviceInstance().getAllStandardProductConfigsFromLocal();
        }
    }

    private void loadProductRefList() {
        L.d(TAG, "loadProductRefListFromLocal");
        ITuyaDevicePlugin tuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (null != tuyaDevicePlugin) {
            tuyaDevicePlugin.getTuyaSmartDeviceInstance().getAllProductRefListFromLocal();
        }
    }

    private void loadDeviceBizPropList() {
        L.d(TAG, "loadDeviceBizPropListFromLocal");
        // Unlike the two plugin loads, this one is scoped to the task's homeId and does not go
        // through the device plugin.
        DeviceBizPropProvider.getInstance().getDeviceBizPropBeanListFromLocal(homeId);
    }

    @Override
    public void run() {
        requester.requestSecondaryHomeDetail(homeId, new ResultCallback<TuyaSecondaryListDataBean>() {

            @Override
            public void onSuccess(TuyaSecondaryListDataBean bean) {
                try {
                    L.d(TAG, "getSecondaryHomeDetail Success.");
                    result = bean;
                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    markDone();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                try {
                    L.e(TAG, String.format("getSecondaryHomeDetail error. errCode: %s, errMsg: %s",
                            errorCode, errorMsg));
                    // fall back to locally cached data
                    loadProductRefList();
                    // If loadProductRefList throws, this load and the next are skipped; the catch
                    // logs the exception and markDone() still runs.
                    loadDeviceBizPropList();
                    loadStandardProductConfigs();
                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    markDone();
                }
            }
        });
    }
}
