/*
 * Wraps one native transcription session, identified by the integer handle sid, which every native
 * call receives. The option setters forward their value straight to native code. The upload,
 * task-creation and query methods each take a new integer tag, store the caller's tagInfo under it
 * in contextMap, and pass the tag to native code. The three public callback methods take such a
 * tag, hand the stored context to the registered ISTCallbacks, and decide whether to drop the
 * entry. After finalization, the native handle is destroyed on AiHelper's handler one second
 * later.
 */
package com.iflytek.sparkchain.core.ist;

import android.util.Log;

import com.iflytek.sparkchain.core.AiHelper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * IST类提供语音识别的相关功能。
 */
public class IST {
    private static final String TAG = "IST";

    /**
     * Set once by the constructor from create(). It is protected, so subclasses can read it. It
     * stays 0 only if the native create returns 0.
     */
    protected int sid = 0;
    /**
     * incrementAndGet makes the first tag 1 on a new instance and gives every later request a
     * distinct value, shared across all four request kinds, until the int wraps around.
     */
    private AtomicInteger usrTagId = new AtomicInteger(0);
    /**
     * Maps tag to the caller's tagInfo. Request methods add entries and the callbacks read and
     * prune them. A null tagInfo is stored as null, so a lookup returns null, the same as for a
     * tag that is missing.
     */
    private HashMap<Integer, Object> contextMap = new HashMap<>();

    private native int istCreate();

    private native void setISTLanguage(int sid, String language);

    private native void setISTAccent(int sid, String accent);

    private native void setISTLanguageType(int sid, int languageType);

    private native void setISTDomain(int sid, String domain);

    private native void setISTOutputType(int sid, int outputType);

    private native void setISTVto(int sid, int vto);

    private native void setISTDhw(int sid, String dhw);

    private native void setISTPd(int sid, String pd);

    private native void setISTDuration(int sid, int duration);

    private native void setISTRequestId(int sid, String requestId);

    private native void setISTSpeakerNum(int sid, int speakerNum);

    private native void setISTCallbackUrl(int sid, String callbackUrl);

    private native void setISTColloqproc(int sid, boolean colloqproc);

    private native void setISTSmoothproc(int sid, boolean smoothproc);

    private native void setISTPostprocON(int sid, int postprocOn);

    private native int istUpload(int sid, String uploadId, String audioName, int tagId);

    private native int istMpUpload(int sid, String modAudioPath, String audioName, int audioStatus, int tagId);

    private native int istCreateTask(int sid, String uploadId, String orderType, String resultType, String resource, int tagId);

    private native int istQueryTask(int sid, String orderId, int tagId);

    private native int istStop(int sid);

    private native void setISTVsppOn(int sid, int vsppOn);

    private native void setISTEnableSubtitle(int sid, int enableSubtitle);

    private native void istDestroy(int sid);

    /**
     * Null until registerCallbacks is called. While it is null the callbacks skip notification but
     * still prune contextMap as usual.
     */
    private ISTCallbacks cbs;

    /**
     * IST构造函数，创建IST实例。
     */
    public IST() {
        // The handle comes from the overridable create(), so a subclass override runs here, before
        // the subclass's own field initializers.
        this.sid = create();
    }

    /**
     * 创建IST实例。
     *
     * @return IST实例的sid。
     */
    protected int create() {
        return istCreate();
    }

    /**
     * 设置识别语言。
     *
     * @param language 识别语言。
     */
    public void language(String language) {
        setISTLanguage(sid, language);
    }

    /**
     * 设置方言。
     *
     * @param accent 方言。
     */
    public void accent(String accent) {
        setISTAccent(sid, accent);
    }

    /**
     * 设置语言类型。
     *
     * @param languageType 语言类型。
     */
    public void languageType(int languageType) {
        setISTLanguageType(sid, languageType);
    }

    /**
     * 设置应用领域。
     *
     * @param domain 应用领域。
     */
    public void domain(String domain) {
        setISTDomain(sid, domain);
    }

    /**
     * 设置输出样式。
     *
     * @param outputType 输出样式。
     */
    public void outputType(int outputType) {
        setISTOutputType(sid, outputType);
    }

    /**
     * 设置vto参数。
     *
     * @param vto vto参数。
     */
    public void vto(int vto) {
        setISTVto(sid, vto);
    }

    /**
     * 设置动态修正模式。
     *
     * @param dhw 动态修正模式。
     */
    public void dhw(String dhw) {
        setISTDhw(sid, dhw);
    }

    /**
     * 设置PD的取值。
     *
     * @param pd PD的取值。
     */
    public void pd(String pd) {
        setISTPd(sid, pd);
    }

    /**
     * 设置录音时长。
     *
     * @param duration 录音时长。
     */
    public void duration(int duration) {
        setISTDuration(sid, duration);
    }

    /**
     * 设置requestId。
     *
     * @param requestId 用户自定义requestId。
     */
    public void requestId(String requestId) {
        setISTRequestId(sid, requestId);
    }

    /**
     * 设置说话人数。
     *
     * @param speakerNum 说话人数。
     */
    public void speakerNum(int speakerNum) {
        setISTSpeakerNum(sid, speakerNum);
    }

    /**
     * 设置回调地址。
     *
     * @param callbackUrl 回调地址。
     */
    public void callbackUrl(String callbackUrl) {
        setISTCallbackUrl(sid, callbackUrl);
    }

    /**
     * 是否去除结果中的语气词。
     *
     * @param colloqproc 是否去除结果中的语气词。
     */
    public void colloqproc(boolean colloqproc) {
        setISTColloqproc(sid, colloqproc);
    }

    /**
     * 是否进行顺滑。
     *
     * @param smoothproc 是否进行顺滑。
     */
    public void smoothproc(boolean smoothproc) {
        setISTSmoothproc(sid, smoothproc);
    }

    /**
     * 是否使用文本后处理。
     *
     * @param postprocON 是否使用文本后处理。
     */
    public void postprocON(int postprocON) {
        setISTPostprocON(sid, postprocON);
    }

    /**
     * 通用二进制上传接口。
     *
     * @param uploadID   上传ID。
     * @param audioPath  音频路径。
     * @param tagInfo    用户自定义的独属于当前请求的标识。
     * @return 调用结果。
     */
    public int upload(String uploadID, String audioPath, Object tagInfo) {
        // On a new instance, the first upload gets tag 1 and a following createTask gets tag 2.
        int tag = this.usrTagId.incrementAndGet();

        // The context is stored before the native call, so it is already in place for any callback
        // that looks up this tag.
        this.contextMap.put(tag, tagInfo);
        // The native result is returned unchanged, and the map entry stays whatever that result
        // is.
        return this.istUpload(this.sid, uploadID, audioPath, tag);
    }

    /**
     * 分片上传音频。
     *
     * @param orgAudioPath  原音频地址。
     * @param modAudioPath  增量音频数据文件地址。
     * @param audioStatus   音频状态。
     * @param tagInfo       用户自定义的独属于当前请求的标识。
     * @return 调用结果。
     */
    public int mpUpload(String orgAudioPath, String modAudioPath, int audioStatus, Object tagInfo) {
        // Same tag scheme as upload: one fresh tag per call, with tagInfo stored before the native
        // call.
        int tag = this.usrTagId.incrementAndGet();

        this.contextMap.put(tag, tagInfo);
        return this.istMpUpload(this.sid, orgAudioPath, modAudioPath, audioStatus, tag);
    }

    /**
     * 创建任务。
     *
     * @param uploadID   上传ID。
     * @param orderType  任务类型。
     * @param resultType 结果类型。
     * @param Resource   资源标识。
     * @param tagInfo    用户自定义的独属于当前请求的标识。
     * @return 调用结果。
     */
    public int createTask(String uploadID, String orderType, String resultType, String Resource, Object tagInfo) {
        // Same tag and context registration as the upload methods.
        int tag = this.usrTagId.incrementAndGet();

        this.contextMap.put(tag, tagInfo);
        return this.istCreateTask(this.sid, uploadID, orderType, resultType, Resource, tag);
    }

    /**
     * 查询任务状态。
     *
     * @param orderId   订单id。
     * @param tagInfo   用户自定义的独属于当前请求的标识。
     * @return 调用结果。
     */
    public int queryTask(String orderId, Object tagInfo) {
        // Each query gets its own tag, even when it repeats an orderId queried before.
        int tag = this.usrTagId.incrementAndGet();

        this.contextMap.put(tag, tagInfo);
        return this.istQueryTask(this.sid, orderId, tag);
    }

    /**
     * 停止音频上传。
     */
    public int stop() {
        // Only the native stop is called. The entries in contextMap and the registered callbacks
        // are left as they are.
        return this.istStop(this.sid);
    }

    /**
     * 设置vsppOn。
     *
     * @param vsppOn vsppOn参数。
     */
    public void vsppOn(int vsppOn) {
        setISTVsppOn(sid, vsppOn);
    }

    /**
     * 设置是否启用字幕功能。
     *
     * @param enable 是否启用字幕功能。
     */
    public void enableSubtitle(int enable) {
        setISTEnableSubtitle(sid, enable);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // The final local lets the anonymous Runnable use the handle value as read at finalization
        // time.
        final int index = this.sid;
        // istDestroy is not called on the finalizing thread. It is posted to AiHelper's handler
        // and runs there at least 1000 ms later.
        AiHelper.getInst().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.v(TAG, "raasrDestroy:index:" + index);
                istDestroy(index);
            }
        }, 1000);
    }

    /**
     * 注册回调。
     *
     * @param cbs 回调接口。
     */
    public void registerCallbacks(ISTCallbacks cbs) {
        this.cbs = cbs;
    }

    /**
     * 错误回调。
     *
     * @param error 错误信息。
     * @param tag   用户自定义的独属于当前请求的标识。
     */
    public void istErrorCallback(ISTError error, int tag) {
        // Notifies with the stored context when callbacks are registered, then removes the entry
        // in every case, so a second error for the same tag gets a null context.
        Log.i(TAG, "Java istErrorCallback");
        if (this.cbs != null) {
            this.cbs.onError(error, this.contextMap.get(tag));
        }
        this.contextMap.remove(tag);
    }

    /**
     * 过程回调。
     *
     * @param process 过程结果。
     * @param tag     用户自定义的独属于当前请求的标识。
     */
    public void istProcessCallback(String process, int tag) {
        // The entry is kept, so later process, result or error callbacks for the same tag still
        // receive the same context.
        Log.i(TAG, "Java istProcessCallback");
        if (this.cbs != null) {
            this.cbs.onProcess(process, this.contextMap.get(tag));
        }
    }

    /**
     * 结果回调。
     *
     * @param rlt 结果信息。
     * @param tag 用户自定义的独属于当前请求的标识。
     */
    public void istResultCallback(ISTResult rlt, int tag) {
        Log.i(TAG, "Java itsResultCallback");
        if (this.cbs != null) {
            this.cbs.onResult(rlt, this.contextMap.get(tag));
        }

        // Results keyed "initUpload" or "uploadChunk" keep the entry for further calls with that
        // tag; any other key, such as a task result, removes it. rlt and its key must be non-null,
        // or this line throws NullPointerException.
        if ((!(rlt.getKey().equals("initUpload"))) && (!rlt.getKey().equals("uploadChunk"))) {
            this.contextMap.remove(tag);
        }
    }

    /**
     * ISTError 类表示错误信息。
     */
    public class ISTError {
        /**
         * A non-static inner class, so each instance is bound to an enclosing IST. Its fields are
         * filled only through the setters below, and code stays 0 until setCode is called.
         */
        private int code;
        private String errMsg;
        private String sid;
        private String key;

        public void setCode(int code) {
            this.code = code;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCode() {
            return this.code;
        }

        public String getErrMsg() {
            return this.errMsg;
        }

        public String getSid() {
            return this.sid;
        }

        public String getKey() {
            return this.key;
        }
    }

    /**
     * ISTResult 类表示结果信息。
     */
    public class ISTResult {
        /**
         * Also a non-static inner class whose fields start as null, and 0 for code, until the
         * setters run. The callbacks read getKey to decide whether to drop the context.
         */
        private String sid;
        private String key;
        private String result;
        private String rawResult;
        private int code;
        private String taskId;
        private String taskStatus;
        private String url;
        private String taskType;

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setRawResult(String rawResult) {
            this.rawResult = rawResult;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getSid() {
            return this.sid;
        }

        public String getKey() {
            return this.key;
        }

        public String getResult() {
            return this.result;
        }

        public String getRawResult() {
            return this.rawResult;
        }

        public int getCode() {
            return this.code;
        }

        public String getTaskId() {
            return this.taskId;
        }

        public String getTaskStatus() {
            return this.taskStatus;
        }

        public String getUrl() {
            return this.url;
        }

       public String getTaskType() {
           return this.taskType;
       }
    }
}
