/*
 * Runs voice dictation through the SparkChain ASR SDK. The constructor initialises the SDK, and
 * runAsrAudio configures and starts a recognition session, then starts the shared
 * AudioRecorderManager, whose audio callback streams microphone bytes into the session. The SDK
 * result callback forwards only the final recognised text to the registered SpeechCallback. The
 * error callback ends the session, stops recording and reports an empty text. Two flags are shared
 * across these paths: isRun blocks a second start until stopAsr or an error clears it, and isWrite
 * gates audio writes; a failed start re-initialises the SDK and retries on the main looper.
 */
package soldafen.nginx.annularlight.ai;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.iflytek.sparkchain.core.LogLvl;
import com.iflytek.sparkchain.core.SparkChain;
import com.iflytek.sparkchain.core.SparkChainConfig;
import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;

import java.util.concurrent.atomic.AtomicBoolean;

import soldafen.nginx.annularlight.App;

import unnamed.LanguageProvider;

public class XunFeiVoiceDictationUtils {

    private static final String TAG = "XunFeiVoiceDictationUti";
    /**
     * Recognition language passed to the SDK; it is rewritten on each start from the device
     * locale, so only zh_cn or en_us is ever used.
     */
    private String language = "zh_cn";
    private static final String XUN_FEI_APPID = "YOUR_APP_ID";
    private static final String XUN_FEI_API_KEY = "YOUR_API_KEY";
    private static final String XUN_FEI_API_SECRET = "YOUR_API_SECRET";

    private ASR mAsr = null;
    private boolean isRun = false;
    /**
     * Gates whether recorder audio is written to the session; it is set on a successful start and
     * cleared by the first failed write.
     */
    private AtomicBoolean isWrite = new AtomicBoolean(false);
    /**
     * Incremented before each start attempt so every session gets a distinct tag, for example 1,
     * then 2, then 3.
     */
    private int count = 0;
    /**
     * Counts consecutive failed starts; reset to zero by a successful start or a successful
     * sdkInit.
     */
    private int initFailNum = 0;
    private SpeechCallback speechCallback;
    private AudioRecorderManager audioRecorderManager;

    public XunFeiVoiceDictationUtils() {
        sdkInit();
    }

    /**
     * Maps the app locale string to an id from 0 to 7, and the first matching branch wins. Each
     * branch also accepts any string containing the two-letter code, so zh-TW gives 0 and fr-CA
     * gives 2.
     */
    private int getCountryId() {
        String localCountry = LanguageProvider.getLanguageLocal(App.getInstance().mContext);
        // defaults to English when the locale is empty or unrecognized
        int lang = 1;
        if (!localCountry.isEmpty()) {
            if (localCountry.equalsIgnoreCase("zh-CN") || localCountry.equalsIgnoreCase("zh-cn")
            ||localCountry.contains("zh")) {
                lang = 0;
            } else if (localCountry.equalsIgnoreCase("fr-FR") || localCountry.equalsIgnoreCase("fr-fr")
            ||localCountry.contains("fr")) {
                lang = 2;
            } else if (localCountry.equalsIgnoreCase("en") || localCountry.equalsIgnoreCase("en-US")
                    || localCountry.equalsIgnoreCase("en-us") || localCountry.contains("en")) {
                lang = 1;
            } else if (localCountry.equalsIgnoreCase("nl-NL") || localCountry.equalsIgnoreCase("nl-nl") || localCountry.contains("nl")) {
                lang = 3;
            } else if (localCountry.equalsIgnoreCase("es-ES") || localCountry.equalsIgnoreCase("es-es") || localCountry.contains("es")) {
                lang = 4;
            } else if (localCountry.equalsIgnoreCase("it-IT") || localCountry.equalsIgnoreCase("it_IT") ||
                    localCountry.equalsIgnoreCase("it_it")||localCountry.contains("it")) {
                lang = 5;
            } else if (localCountry.equalsIgnoreCase("ja-JP") || localCountry.equalsIgnoreCase("ja-jp")||localCountry.contains("ja")) {
                lang = 6;
            } else if (localCountry.equalsIgnoreCase("de-DE") || localCountry.equalsIgnoreCase("de-de")||localCountry.contains("de")) {
                lang = 7;
            }
        }
        return lang;
    }

    public void runAsrAudio() {
        if (isRun) return;
        if (mAsr == null) {
            mAsr = new ASR();
            mAsr.registerCallbacks(mAsrCallbacks);
        }
        // Only id 0 selects Chinese; every other id, including 2 to 7, falls back to en_us.
        int countryId = getCountryId();
        Log.e(TAG, "runAsrAudio: countryId-->"+countryId );
        if (countryId == 0) {
            language = "zh_cn";
        } else {
            language = "en_us";
        }
        // 设置识别语种
        mAsr.language(language);
        // 设置识别领域
        mAsr.domain("iat");
        // 设置识别的方言
        mAsr.accent("mandarin");
        // 设置识别出的文本是否带有置信度
        mAsr.vinfo(true);
        // 设置动态修正
        if ("zh_cn".equals(language)) {
            mAsr.dwa("wpgs");
        }
        count++;
        // Start returns 0 on success; the string tag is the per-call counter.
        int ret = mAsr.start("" + count);
        Log.e(TAG, "runAsrAudio: ret-->" + ret);
        if (ret == 0) {
            isRun = true;
            isWrite.set(true);
            initFailNum = 0;
            if (audioRecorderManager == null) {
                audioRecorderManager = AudioRecorderManager.getInstance();
            }
            // The recorder is started before the audio callback is registered. A fresh
            // registration follows each start because stopAsr drops the recorder reference.
            audioRecorderManager.startRecord();
            audioRecorderManager.registerCallBack(audioDataCallback);
        } else {
            isRun = false;
            Log.e(TAG, "runAsrAudio: 识别开启失败 ret->" + ret);
            // A failed start re-inits the SDK and retries after 100 ms on the main looper, at most
            // twice; the count is kept across the re-init and reset only by a successful start.
            initFailNum++;
            // Trace: the first failure makes the count 1 and the second makes it 2, and both are
            // retried; the third makes it 3 and stops retrying, leaving isRun false.
            if (initFailNum < 3) {
                int failNum = initFailNum;
                sdkInit();
                initFailNum = failNum;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(XunFeiVoiceDictationUtils.this::runAsrAudio, 100);
            }
        }
    }

    /**
     * Initialises the SparkChain singleton with the app context and the key constants. It returns
     * true on code 0 and clears the failure count, which is why runAsrAudio saves and restores
     * that count around this call.
     */
    public boolean sdkInit() {
        SparkChainConfig config = SparkChainConfig.builder();
        config.appID(XUN_FEI_APPID)
                .apiKey(XUN_FEI_API_KEY)
                .apiSecret(XUN_FEI_API_SECRET)
                .logLevel(LogLvl.VERBOSE.getValue());
        int ret = SparkChain.getInst().init(App.getInstance().mContext, config);
        if (ret == 0) {
            initFailNum = 0;
            String result = "SDK初始化成功,请选择相应的功能点击体验。";
            Log.e(TAG, "sdkInit: result-->"+result );
            return true;
        } else {
            String result = "SDK初始化失败,错误码:" + ret;
            Log.e(TAG, "sdkInit: result-->"+result );
            return false;
        }
    }

    /**
     * Does nothing unless a session is running. The recorder is stopped and released before the
     * session is stopped, and the next successful start fetches it again.
     */
    public void stopAsr() {
        if (!isRun) return;
        if (mAsr != null) {
            if (audioRecorderManager != null) {
                audioRecorderManager.stopRecord();
                audioRecorderManager = null;
            }
            mAsr.stop(false);
        }
        isRun = false;
    }

    /**
     * Feeds each recorded buffer to the session while isWrite holds. After the first non-zero
     * write result, no more audio is sent until the next successful start re-enables it.
     */
    AudioRecorderManager.AudioDataCallback audioDataCallback = new AudioRecorderManager.AudioDataCallback() {
        @Override
        public void onAudioData(byte[] bytes, int size) {
            if (isWrite.get()) {
                int ret = mAsr.write(bytes);
                if (ret != 0) {
                    isWrite.set(false);
                }
            }
        }

        @Override
        public void onAudioVolume(double v, int i) {

        }
    };

    AsrCallbacks mAsrCallbacks = new AsrCallbacks() {
        @Override
        public void onError(ASR.ASRError asrError, Object o) {
            String result = "error={code:" + asrError.getCode() + ",msg:" + asrError.getErrMsg()
                    + ",sid:" + asrError.getSid() + "}";
            Log.e(TAG, "onError: 识别错误 -->" + result);
            // Clearing isRun lets a later runAsrAudio start a new session; listeners get an empty
            // text so they still see the session end.
            isRun = false;
            if (audioRecorderManager != null) {
                audioRecorderManager.stopRecord();
                audioRecorderManager = null;
            }
            if (speechCallback != null) {
                speechCallback.speechEnd("");
            }
        }

        @Override
        public void onResult(ASR.ASRResult asrResult, Object o) {
            int status = asrResult.getStatus();
            String text = asrResult.getBestMatchText();
            // 0：开始识别，1：识别中，2：识别结束
            Log.e(TAG, "onResult: 识别结果 status-->" + status + ",result-->" + text);
            // Partial results with status 0 or 1 are only logged; just the final text is
            // forwarded.
            if (status == 2) {
                // 识别结束
                if (speechCallback != null) {
                    speechCallback.speechEnd(text);
                }
            }
        }
    };

    /**
     * Holds one listener; a new call replaces the previous one, and null disables notifications.
     */
    public void setSpeechCallback(SpeechCallback speechCallback) {
        this.speechCallback = speechCallback;
    }

    /**
     * Releases the SDK singleton only; it neither stops the recorder nor resets isRun.
     */
    public void unInit() {
        SparkChain.getInst().unInit();
    }

    /**
     * Receives the final recognised text, or an empty string when the session ended with an error.
     */
    public interface SpeechCallback {
        void speechEnd(String text);
    }
}
