/*
 * Wraps one home device list request so its outcome can be read after it finishes. run() passes
 * HomeBusiness.requestHomeDeviceList a callback that stores the bean in result on success or an
 * ErrorInfo in error on failure. Either way the callback calls markDone() from BaseRequest in a
 * finally block, so completion is signalled even if the logging throws. A caller reads get() and
 * getError() once the task is done, and the field for the callback that did not fire stays null.
 * Both fields are volatile, so a value written on the callback's thread is visible to the thread
 * that reads it.
 */
package com.tuya.sdk.home;

import androidx.annotation.Nullable;

import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.smart.android.common.utils.L;

import unnamed.ResultHolder;

public class HomeDeviceListTask extends BaseRequest implements Runnable, ResultHolder<TuyaListDataBean> {
    public static final String TAG = "HomeDeviceListRequest";

    public final HomeBusiness requester;
    public final long homeId;

    /**
     * Null before completion and also after a failed request.
     */
    @Nullable
    public volatile TuyaListDataBean result;

    @Nullable
    public volatile ErrorInfo error;

    public HomeDeviceListTask(HomeBusiness requester, long homeId) {
        this.requester = requester;
        this.homeId = homeId;
    }

    @Override
    @Nullable
    public TuyaListDataBean get() {
        return result;
    }

    @Nullable
    public final ErrorInfo getError() {
        return error;
    }

    @Override
    public void run() {
        requester.requestHomeDeviceList(homeId, new ResultCallback<TuyaListDataBean>() {

            @Override
            public void onSuccess(TuyaListDataBean bean) {
                try {
                    L.d(TAG, "reFreshHomeDeviceList Success.");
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
                    L.e(TAG, String.format("reFreshHomeDeviceList error. errCode: %s, errMsg: %s", errorCode, errorMsg));
                    error = new ErrorInfo(errorCode, errorMsg);
                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    markDone();
                }
            }
        });
    }

    public static class ErrorInfo {

        public String errCode;
        public String errMsg;

        public ErrorInfo(String errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }
    }
}
