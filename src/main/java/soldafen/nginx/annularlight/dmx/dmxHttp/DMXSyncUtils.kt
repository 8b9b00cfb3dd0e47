/*
 * Syncs DMX lighting effects between the local DBFlow database, OSS object storage and the app
 * server, and reports each outcome as a tagged BusUtils event. The public entry points first check
 * network availability on a ThreadUtils IO task. The account flows then check the remote login
 * token, and a valid token leads to getDmxOssTokenThread, which fetches temporary STS credentials
 * and dispatches on SyncStatus to an OSS upload or download. After uploading,
 * updateDmxEffectsToServer posts the effect records, merges the server reply into the database,
 * and then either announces the upload or continues to shareDmx. The only state shared across
 * calls is offlineCallback; every network step runs on a new Thread or an SDK callback thread.
 */
package soldafen.nginx.annularlight.dmx.dmxHttp

import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import okhttp3.ResponseBody
import unnamed.ActionCallback
import unnamed.DMXSyncResult
import unnamed.DbMigrations
import io.reactivex.disposables.Disposable
import unnamed.DmxApi
import unnamed.EffectFileUtils
import unnamed.EffectTable
import unnamed.ListResponse
import io.reactivex.Observer
import unnamed.OssTokenApi
import unnamed.OssTokenItem
import unnamed.OssTokenResponse
import unnamed.SysDmxEffectItem
import unnamed.SysEffectResultData
import unnamed.TokenApi
import unnamed.TokenValidResponse
import kotlin.Unit
import unnamed.UserLightEffect

/**
 * As a Kotlin object there is one instance per process, so offlineCallback is shared by every
 * caller of every flow below.
 */
object DMXSyncUtils {
    //登录失效接口回调闭包
    private var offlineCallback: ActionCallback<Unit>? = null

    /**
     * Stores the handler in the singleton's only field, and a later call replaces an earlier one.
     * Until this runs, token-rejection paths still post TagAccountOfflineEvent but invoke nothing.
     */
    fun setOfflineCallback(offlineCallback: ActionCallback<Unit>) {
        this.offlineCallback = offlineCallback
    }

    //E0 oss上传操作 0-上传；1-下载; 2-分享到其他账号
    enum class SyncStatus(val value:Int) { UPLOAD(0), DOWNLOAD(1), SHARE(2); }

    //获取oss token
    fun getDmxOssTokenThread(syncStatus: SyncStatus,list: ArrayList<UserLightEffect>,sharedEmail:String){
        // Reached only after the remote login token was accepted. Fetches temporary OSS
        // credentials for the current user's email, then branches on syncStatus. UPLOAD passes an
        // empty share address, while SHARE passes sharedEmail on so that updateDmxEffectsToServer
        // can continue to shareDmx.
        Log.e("DMXSyncUtils", "getDmxOssTokenThread: ---------->${syncStatus.value}")
        // The token request starts on a new thread, so this method returns to its caller at once.
        Thread{
            OssTokenApi.getOssToken(App.getInstance().user.email, object : Observer<ResponseBody?> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(body: ResponseBody) {
                    try {
                        // ResponseBody.string() reads the whole body and can be consumed only
                        // once. The generic wrapper type is built through a TypeToken because
                        // generic arguments are erased at runtime.
                        val resultStr = body.string()
                        Log.e("DMXSyncUtils", "获取oss临时token onNext: -------->")
                        try {
                            val newToken: OssTokenResponse<OssTokenItem>? = GsonUtils.fromJson(
                                resultStr,
                                object : TypeToken<OssTokenResponse<OssTokenItem?>?>() {}.type
                            )

                            if (newToken != null) {
                                // Only respCode "0" continues. "90001" is only logged, and any
                                // other code or a null parse result ends here.
                                when (newToken.respCode) {
                                    "0" -> {
                                        //oss token 获取成功
                                        when(syncStatus.value){
                                            SyncStatus.UPLOAD.value-> uploadDmxEffectFile(newToken.ossTokenItemObject,list,SyncStatus.UPLOAD,"")
                                            // DOWNLOAD reads list[0], so the list must hold at
                                            // least one effect; downladOssFileSync builds a
                                            // one-element list for this.
                                            SyncStatus.DOWNLOAD.value->downloadDmxEffectFile(newToken.ossTokenItemObject,list[0])
                                            SyncStatus.SHARE.value->uploadDmxEffectFile(newToken.ossTokenItemObject,list,SyncStatus.SHARE,sharedEmail)
                                        }

                                    }
                                    "90001" -> Log.e("DMXSyncUtils", "onNext: oss临时token获取失败--")
                                }

                            }
                        } catch (e: Exception) {
                            // Failures while parsing or dispatching are logged here. Only an
                            // exception from reading the body reaches the outer catch, which
                            // rethrows it.
                            Log.e("DMXSyncUtils", "onNext: 异常--》" + e.message)
                        }

                    } catch (e: Throwable) {
                        throw e
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
        }.start()
    }

    /**
     * Description: 分享dmx效果
     */
    fun shareDmxEffectSync(shareEffects: ArrayList<UserLightEffect>,sharedEmail:String){
        // Does nothing while the cloud service is off. Otherwise the network check runs in
        // doInBackground, and onSuccess receives its Boolean; null counts as unavailable, as false
        // does.
        if(!App.getInstance().isOpenCloudService()){
            return
        }
        //检查网络是否可用
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
            override fun doInBackground(): Boolean {
                return NetworkUtils.isAvailable()
            }
            override fun onSuccess(result: Boolean?) {
                if(result == true){
                    // The login token is checked remotely before any OSS work. Acceptance needs a
                    // non-null parse, code "200" and isResultStatus true, all three together.
                    TokenApi.isTokenValid(App.getInstance().user.email,object : Observer<ResponseBody?> {
                        override fun onSubscribe(d: Disposable) { }

                        override fun onNext(responseBody: ResponseBody) {
                            try {
                                val respStr = responseBody.string()
                                //远程token验证，是否可用
                                val response = GsonUtils.fromJson(respStr, TokenValidResponse::class.java)
                                if (response != null && "200" == response.code && response.isResultStatus) {
                                    //可用,获取对应的oss token进行上传
                                    getDmxOssTokenThread(SyncStatus.SHARE, shareEffects,sharedEmail)
                                } else {
                                    //token不可用，账号离线
                                    if(!App.getInstance().user.isGuestMode) {
                                        // Guest users fail this check silently. For other users
                                        // the bus event is posted first, then the registered
                                        // callback runs if one was set.
                                        BusUtils.post("TagAccountOfflineEvent")//账号离线，token不可用
                                        offlineCallback?.invoke()
                                    }
                                }
                            } catch (e: IOException) {
                                // Only a failure while reading the body is caught here, and it is
                                // printed.
                                e.printStackTrace()
                            }
                        }

                        override fun onError(e: Throwable) { }

                        override fun onComplete() { }

                    })
                }else{
                    BusUtils.post("TagDmxNoNetwork")
                }
            }
            override fun onFail(t: Throwable?) {}
            override fun onCancel() {}
        })

    }

    /**
     * Description: 分享dmx效果
     */
    fun shareDmx(toEmail:String,fromUserEmail:String,shareEffects: ArrayList<UserLightEffect>){
        // Tells the server to share the given effects from fromUserEmail to toEmail. It is reached
        // from updateDmxEffectsToServer in SHARE mode, after the effects carry server URLs and
        // serverIds. The outcome goes out as TagDmxShareEffectResult with a localized message.
        Thread{
            DmxApi.shareDmxEffect(toEmail,fromUserEmail,shareEffects,object : Observer<ResponseBody?> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBody) {
                    try {
                        val resultStr = t.string()
                        Log.e("DMXSyncUtils", "onNext: 分享光效返回--》$resultStr")
                        val newToken: ListResponse<SysDmxEffectItem>? = GsonUtils.fromJson(
                            resultStr,
                            object : TypeToken<ListResponse<SysDmxEffectItem?>?>() {}.type
                        )

                        // Each outcome of a parsed reply posts one TagDmxShareEffectResult
                        // carrying the same effect list. Only respCode "0" gives success. "10001",
                        // "11008", "15006", any other code, a null respCode or a null parse all
                        // give failure, and "11008" alone uses the storage-space message.
                        if (newToken != null && newToken.respCode != null) {
                            val dmxResult: DMXSyncResult
                            when (newToken.respCode) {
                                "0" -> {
                                    //分享成功
                                    dmxResult = DMXSyncResult(true, shareEffects)
                                    dmxResult.strMessage = App.getInstance().mContext.getString(R.string.str_send_success)
                                    BusUtils.post("TagDmxShareEffectResult",  dmxResult)
                                    return
                                }

                                "10001" -> {
                                    //10001，分享失败
                                    dmxResult = DMXSyncResult(false, shareEffects)
                                    dmxResult.strMessage = App.getInstance().mContext.getString(R.string.str_send_failure)
                                    BusUtils.post("TagDmxShareEffectResult",  dmxResult)
                                    return
                                }

                                "11008" -> {
                                    //11008，用户剩余存储空间不足 ，不能分享光效
                                    dmxResult = DMXSyncResult(false, shareEffects)
                                    dmxResult.strMessage = App.getInstance().mContext.getString(R.string.str_not_enough_space_cant_share)
                                    BusUtils.post("TagDmxShareEffectResult",  dmxResult)
                                    return
                                }

                                "15006" -> {
                                    dmxResult = DMXSyncResult(false, shareEffects)
                                    dmxResult.strMessage = App.getInstance().mContext.getString(R.string.str_send_failure)
                                    BusUtils.post("TagDmxShareEffectResult",  dmxResult)
                                    return
                                }
                                else -> {}
                            }
                            // An unlisted code falls out of the when to here and is reported like
                            // "10001", with the send-failure text.
                            dmxResult = DMXSyncResult(false, shareEffects)
                            dmxResult.strMessage = App.getInstance().mContext.getString(R.string.str_send_failure)
                            BusUtils.post("TagDmxShareEffectResult",  dmxResult)
                            return
                        }
                        // Reached when the reply did not parse or carried no respCode.
                        val dmxResult = DMXSyncResult(false, shareEffects)
                        dmxResult.strMessage = App.getInstance().mContext.getString(R.string.str_send_failure)
                        BusUtils.post("TagDmxShareEffectResult",  dmxResult)
                    } catch (e: Throwable) {
                        throw e
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
        }.start()
    }

    /**
     * Description: oss上传dmx效果文件
     */
    fun uploadDmxEffectsSync(list: ArrayList<UserLightEffect>,sharedEmail:String){
        // Uses the same cloud-service, network and token gate as shareDmxEffectSync, but leads to
        // SyncStatus.UPLOAD. sharedEmail travels along, yet the UPLOAD branch of
        // getDmxOssTokenThread replaces it with an empty string.
        if(!App.getInstance().isOpenCloudService()){
            return
        }
        //检查网络是否可用
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
            override fun doInBackground(): Boolean {
                return NetworkUtils.isAvailable()
            }
            override fun onSuccess(result: Boolean?) {
                if(result == true){
                    TokenApi.isTokenValid(App.getInstance().user.email,object : Observer<ResponseBody?> {
                        override fun onSubscribe(d: Disposable) { }

                        override fun onNext(responseBody: ResponseBody) {
                            try {
                                val respStr = responseBody.string()
                                //远程token验证，是否可用
                                val response = GsonUtils.fromJson(respStr, TokenValidResponse::class.java)
                                // The same three-part token test as in the share flow; a pass
                                // continues with the OSS credential fetch in upload mode.
                                if (response != null && "200" == response.code && response.isResultStatus) {
                                    //可用,获取对应的oss token进行上传
                                    getDmxOssTokenThread(SyncStatus.UPLOAD,list,sharedEmail)
                                } else {
                                    //token不可用，账号离线
                                    if(!App.getInstance().user.isGuestMode) {
                                        // Non-guest accounts are told they are offline; guests see
                                        // no event and no callback.
                                        BusUtils.post("TagAccountOfflineEvent")//账号离线，token不可用
                                        offlineCallback?.invoke()
                                    }
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(e: Throwable) { }

                        override fun onComplete() {
                        }
                    })
                }else{
                    BusUtils.post("TagDmxNoNetwork")
                }
            }
            override fun onFail(t: Throwable?) {}
            override fun onCancel() {}
        })

    }

    /**
     * Description: 从服务器获取dmx系统光效
     */
    fun getSysDmxEffectsSync(showToastFalse:Boolean, email: String?){
        //检查网络是否可用
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
            // This flow has no cloud-service or token check. email may be null and is handed
            // unchanged to getSysDmx. showToastFalse only decides whether a missing network is
            // reported through TagDmxNoNetwork; when it is false, the call ends quietly.
            override fun doInBackground(): Boolean {
                return NetworkUtils.isAvailable()
            }

            override fun onSuccess(result: Boolean?) {
                if (result == true){//可用
                    getSysDmx(email)
                }else{
                    //通知主线程，是否显示网络不可用
                    if(showToastFalse){
                        BusUtils.post("TagDmxNoNetwork")
                    }
                }
            }

            override fun onFail(t: Throwable?) {
            }

            override fun onCancel() {}
        })
    }

    /**
     * Description: 获取dmx系统下发效果
     */
    private fun getSysDmx(email: String?){
        // Fetches the server's system effects on a new thread. On respCode "0" the work passes to
        // saveSysDmxEffectsList, which posts the result event itself. Any other code or an
        // unparsed reply posts a failed TagGetDmxSystemEffectsResult here.
        Thread{
            DmxApi.getSysDmx(email, object : Observer<ResponseBody?> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBody) {
                    try {
                        val responseStr = t.string()
                        Log.e("DMXSyncUtils", "onNext: 获取系统下发的dmx效果--》$responseStr")
                        val response = GsonUtils.fromJson<ListResponse<SysDmxEffectItem>>(responseStr, object : TypeToken<ListResponse<SysDmxEffectItem>>() {}.type)
                        if (response != null && response.respCode != null) {
                            if (response.respCode == "0") {
                                // resultDataObjectList must be non-null and non-empty, and its
                                // first element must be a SysEffectResultData. Otherwise the !!,
                                // the index or the cast throws inside onNext.
                                val resultData = response.resultDataObjectList!![0] as SysEffectResultData
                                saveSysDmxEffectsList(resultData.resultItemList)
                                return
                            }
                        }
                        BusUtils.post("TagGetDmxSystemEffectsResult",  DMXSyncResult(false, null))
                    } catch (e: Throwable) {
                        throw e
                    }

                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
        }.start()
    }

    //存储从服务器获取的系统光效
    private fun saveSysDmxEffectsList(dmxEffects:List<SysDmxEffectItem>?){
        // A null or an empty list is reported as failure, so an empty set from the server looks
        // the same to listeners as a bad reply.
        if(dmxEffects==null || dmxEffects.isEmpty()){
            BusUtils.post("TagGetDmxSystemEffectsResult",  DMXSyncResult(false, null))
            return
        }
        // One writable database handle serves every query, update and save in the loop.
        val dbWrapper = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
        for (dmxEffectItem in dmxEffects) {
            if(dmxEffectItem==null){continue}
            Log.e("DMXSyncUtils", "saveSysDmxEffectsList: dmx系统效果-obj--》$dmxEffectItem")
            // Rows are matched by SERVER_ID alone. updateDmxEffectsToServer, by contrast, also
            // filters by emailName.
            val dbEffect = SQLite.select().from(UserLightEffect::class.java)
                    .where(EffectTable.SERVER_ID.eq(dmxEffectItem.effectId?.toLong()))
                    .querySingle(dbWrapper) as UserLightEffect?
            if (dbEffect != null) {
                // A matched row in EDIT or DELETED state is left untouched, so the server copy
                // never overwrites it. Any other matched row is merged through
                // toUserEffect(dbEffect) and marked NORMAL. For example, a matched row in EDIT
                // stays as it is, and the loop moves to the next item.
                if(dbEffect.realStatus!=DataSyncStatus.EDIT.code && dbEffect.realStatus!=DataSyncStatus.DELETED.code){
                    val systemEffect = dmxEffectItem.toUserEffect(dbEffect)
                    systemEffect.realStatus = DataSyncStatus.NORMAL.code
                    systemEffect.update(dbWrapper)
                }
                continue
            }
            // No local row has this server id, so a new row is built from the item and saved as
            // NORMAL.
            val systemEffect = dmxEffectItem.toUserEffect()
            systemEffect.realStatus = DataSyncStatus.NORMAL.code
            systemEffect.save(dbWrapper)
        }
        Log.e("DMXSyncUtils", "saveSysDmxEffectsList: dmx系统光效 获取结束---------")
        // Success is posted once the loop ends, however many items were merged, saved or skipped.
        BusUtils.post("TagGetDmxSystemEffectsResult",  DMXSyncResult(true, null))
    }


    /**
     * Wraps the single effect in a list because the DOWNLOAD branch of getDmxOssTokenThread reads
     * list[0]. Unlike the upload and share entry points, this one does not check
     * isOpenCloudService.
     */
    fun downladOssFileSync(effect: UserLightEffect){
        val dmxEffects = ArrayList<UserLightEffect>()
        dmxEffects.add(effect)
        //检查网络是否可用
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
            override fun doInBackground(): Boolean {
                return NetworkUtils.isAvailable()
            }

            override fun onSuccess(result: Boolean?) {
                if(result == true){
                    Log.e("DMXSyncUtils", "onSuccess: 下载oss File 网络可用--")
                    // Only non-guest users go through the token check and then download from OSS
                    // with STS credentials. Guest users skip both and fetch effectString as a
                    // plain URL in downloadDmxEffectFileDirect.
                    if(!App.getInstance().user.isGuestMode) {
                        //临时账号登录不进行验证，不调用http接口
                        //远程token验证，是否可用
                        TokenApi.isTokenValid(App.getInstance().user.email, object : Observer<ResponseBody?> {
                            override fun onSubscribe(d: Disposable) { }

                            override fun onNext(responseBody: ResponseBody) {
                                try {
                                    val respStr = responseBody.string()
                                    //远程token验证，是否可用
                                    val response = GsonUtils.fromJson(respStr, TokenValidResponse::class.java)
                                    if (response != null && "200" == response.code && response.isResultStatus) {
                                        // A valid token continues to the OSS credential fetch in
                                        // download mode, with no share address.
                                        getDmxOssTokenThread(SyncStatus.DOWNLOAD, dmxEffects,"")
                                    } else {
                                        //token不可用，账号离线
                                        if(!App.getInstance().user.isGuestMode) {
                                            BusUtils.post("TagAccountOfflineEvent")//账号离线，token不可用
                                            offlineCallback?.invoke()
                                        }
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onError(e: Throwable) { }

                            override fun onComplete() { }
                        })
                    }else{
                        downloadDmxEffectFileDirect(effect)
                    }
                }else{
                    Log.e("DMXSyncUtils", "onSuccess: 下载oss File 网络不可用--")
                    BusUtils.post("TagDmxNoNetwork")
                }
            }

            override fun onFail(t: Throwable?) {}

            override fun onCancel() {}
        })
    }

    //oss下载文件
    private fun downloadDmxEffectFile(ossToken: OssTokenItem, effectItem: UserLightEffect) {
        Log.e("DMXSyncUtils", "downloadDmxEffectFile: 文件下载路径-->" + effectItem.effectString)
        var strEffectPath = effectItem.effectString
        // With no slash at all, lastIndexOf returns -1, so the substring starts at 0 and the whole
        // string becomes the file name.
        val fileName = strEffectPath.substring(strEffectPath.lastIndexOf("/") + 1)//获取文件名称
        Log.e("DMXSyncUtils", "downloadDmxEffectFile: fileName-->$fileName")


        //本地文件目录
        val foldPath = EffectFileUtils.getFolderPath(App.getInstance().mContext)
        strEffectPath = "$foldPath/$fileName"//更新本地存储路径
        // Each download builds its own client from the temporary key id, secret and STS token in
        // ossToken.
        val credentialProvider = OSSStsTokenCredentialProvider(ossToken.accessKeyId, ossToken.accessKeySecret, ossToken.stsToken)
        val oss_client = OSSClient(App.getInstance().mContext, ossToken.endpoint, credentialProvider)
        val get = GetObjectRequest(ossToken.bucketName, "DMX/$fileName")
        //设置下载进度回调
        val finalStrEffectPath = strEffectPath
        get.setProgressListener { request, currentSize, totalSize ->
            Log.e("DMXSyncUtils", "下载文件 currentSize: $currentSize , totalSize: $totalSize")
        }
        // The result arrives later on an OSS SDK callback thread, after this method has returned.
        oss_client.asyncGetObject(get, object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
            override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
                Log.e("DMXSyncUtils", "文件下载成功 存储路径为 -->$finalStrEffectPath")
                // 请求成功
                val contentLength = result.contentLength
                // The whole object is buffered in memory, in an array sized from contentLength.
                // Each read fills from offset readedLength and asks only for the bytes still
                // missing. For example, a 3000-byte object with a first read of 2048 makes the
                // next read ask for 952 bytes at offset 2048.
                if (contentLength > 0) {
                    val readLength = contentLength.toInt()
                    var readedLength = 0
                    val readBuffer = ByteArray(readLength)
                    while (readedLength < contentLength) {
                        try {
                            readedLength += result.objectContent.read(readBuffer, readedLength, readLength - readedLength)
                        } catch (e: Exception) {
                            OSSLog.logInfo(e.toString())
                        }

                    }
                    val dmxEffects = ArrayList<UserLightEffect>()
                    dmxEffects.add(effectItem)
                    try {
                        // The buffer is written to the local path in one call. Whether this write
                        // succeeds decides which TagOssDownloadResult is posted, and both kinds
                        // carry the single effect.
                        val f = FileOutputStream(finalStrEffectPath)
                        f.write(readBuffer)
                        f.close()
                        BusUtils.post("TagOssDownloadResult",  DMXSyncResult(true, dmxEffects))
                    } catch (e: Exception) {
                        OSSLog.logInfo(e.toString())
                        BusUtils.post("TagOssDownloadResult",  DMXSyncResult(false, dmxEffects))
                    }

                }

            }

            // A client or service failure posts a failed TagOssDownloadResult for the same
            // one-element list, and only the client exception is printed.
            override fun onFailure(request: GetObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                //请求异常
                Log.e("DMXSyncUtils", "onFailure: 文件下载失败-->$fileName")
                val dmxEffects = ArrayList<UserLightEffect>()
                dmxEffects.add(effectItem)
                BusUtils.post("TagOssDownloadResult",  DMXSyncResult(false, dmxEffects))
                clientExcepion?.printStackTrace()
            }
        })
    }

    //oss上传dmx效果文件
    private fun uploadDmxEffectFile(ossToken: OssTokenItem, DMXEffects: ArrayList<UserLightEffect>,status:SyncStatus,shareToUserEmail:String) {
        // Only effects whose effectString still starts with /storage/emulated/ are uploaded as
        // files. All others are handed to updateDmxEffectsToServer as they are, inside the full
        // DMXEffects list.
        Log.e("DMXSyncUtils", "uploadDmxEffectFile: 传入的上传文件数量--》" + DMXEffects.size)
        val sourceFiles = ArrayList<UserLightEffect>()
        //筛选需要上传的文件
        for (dmxEffect in DMXEffects) {
            if (dmxEffect.effectString.startsWith("/storage/emulated/")) {
                sourceFiles.add(dmxEffect)
            }
        }
        Log.e("DMXSyncUtils", "uploadDmxEffectFile: 筛选后需要上传的文件数量-->" + sourceFiles.size)


        // A one-element array lets the OSS callbacks, which run later on SDK threads, share one
        // mutable counter. Both success and failure add to it, so the server push runs exactly
        // once, after the last file finishes. With no local files the push runs at once, without
        // uploading.
        val nUploadedFileCount = intArrayOf(0)
        // SDK logging is switched on before the client is built.
        OSSLog.enableLog()
        val credentialProvider = OSSStsTokenCredentialProvider(ossToken.accessKeyId, ossToken.accessKeySecret, ossToken.stsToken)
        val conf = ClientConfiguration()
        // The connection timeout is 20 s. The socket timeout is 24 hours (24·60·60·1000 =
        // 86,400,000 ms), so a slow transfer is not cut off early.
        conf.connectionTimeout = 20 * 1000 // 连接超时，默认15秒
        conf.socketTimeout = 24 * 60 * 60 * 1000 // socket超时，默认15秒
        // All puts are issued in the loop below without waiting on each other, with at most 30 in
        // flight and up to 3 retries each.
        conf.maxConcurrentRequest = 30 // 最大并发请求数，默认5个
        conf.maxErrorRetry = 3 // 失败后最大重试次数，默认2次
        val oss = OSSClient(App.getInstance().mContext, ossToken.endpoint, credentialProvider, conf)
        if (sourceFiles.isEmpty()) {
            updateDmxEffectsToServer(DMXEffects,status,shareToUserEmail)
            return
        }

        for (sourceFile in sourceFiles) {
            val fileName = sourceFile.effectString
            val srcFile = File(fileName)
            // The object key is DMX/ plus the bare file name. For example,
            // /storage/emulated/0/x/e1 is stored as DMX/e1.
            val objectName = "DMX/" + srcFile.name
            Log.e("DMXSyncUtils", "uploadDmxEffectFile: fileName-->$objectName")
            val put = PutObjectRequest(ossToken.bucketName, objectName, sourceFile.effectString)
            oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    //上传成功
                    val effectString = "https://" + ossToken.bucketDomain + "/" + objectName
                    Log.e("DMXSyncUtils", "oss文件上传成功 onSuccess: -->$effectString")
                    sourceFile.effectString = effectString
                    // The row is marked ADD and saved through update(), without the explicit
                    // database handle used elsewhere.
                    if (sourceFile.realStatus != DataSyncStatus.ADD.code) {
                        sourceFile.realStatus = DataSyncStatus.ADD.code
                    }
                    sourceFile.update()
                    val allDone = synchronized(nUploadedFileCount) { ++nUploadedFileCount[0] == sourceFiles.size }
                    if (allDone) {//等待所有文件上传结束
                        updateDmxEffectsToServer(DMXEffects,status,shareToUserEmail)
                    }
                }

                // A failed file keeps its local path, so updateDmxEffectsToServer later drops it.
                // The server is told only about files that uploaded or never needed uploading.
                override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                    Log.e("DMXSyncUtils", "oss上传文件失败 onFailure: -->${sourceFile.effectString}")
                    val allDone = synchronized(nUploadedFileCount) { ++nUploadedFileCount[0] == sourceFiles.size }
                    if (allDone) {//等待所有文件上传结束
                        updateDmxEffectsToServer(DMXEffects,status,shareToUserEmail)
                    }
                }
            })
        }

    }


    //使用dmx上传，同步账号下的dmx效果参数
    fun updateDmxEffectsToServer(dmxEffects: ArrayList<UserLightEffect>, syncStatus:SyncStatus,sharedEmail:String) {
        // Mutates the caller's list: entries still holding a /storage/emulated/ path are removed.
        // Later steps, the bus event and shareDmx therefore see only effects with remote files. If
        // nothing remains, the method returns with no request and no event.
        Log.e("DMXSyncUtils", "updateDmxEffectsToServer: 当前线程---》" + ThreadUtils.isMainThread())
        //移除未上传到oss的本地文件光效
        val iterator = dmxEffects.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().effectString.startsWith("/storage/emulated/")) {
                iterator.remove()
            }
        }
        if (dmxEffects.isEmpty()) {
            return
        }
        // The server request runs on a new thread; the current user's email is read when that
        // thread starts.
        Thread{
            val email = App.getInstance().user.email
            DmxApi.addEffect(email, dmxEffects, object : Observer<ResponseBody?> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBody) {
                    try {
                        val resultStr = t.string()
                        Log.e("DMXSyncUtils", "onNext: 推送Effect光效到服务器的返回--》$resultStr")
                        val newToken: ListResponse<SysDmxEffectItem>? = GsonUtils.fromJson(
                            resultStr,
                            object : TypeToken<ListResponse<SysDmxEffectItem?>?>() {}.type
                        )
                        // Work proceeds only when the reply parsed, isResultStatus is true and the
                        // result list has an element; code "200" is then required as well. Only
                        // the first element is read, as a SysEffectResultData.
                        if (newToken != null && newToken.isResultStatus && newToken.resultDataObjectList.isNotEmpty()) {

                            val resultData = newToken.resultDataObjectList[0] as SysEffectResultData
                            if (newToken.code == "200") {
                                //获得了dmx效果数组,进行保存
                                val dbWrapper = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                                for (dmxEffectItem in resultData.resultItemList!!) {
                                    if(dmxEffectItem==null){continue}
                                    Log.e("DMXSyncUtils", "addEffect onNext: obj-->$dmxEffectItem")
                                    var dbEffect: UserLightEffect? = null
                                    // A positive localDataId pins the match to one local row for
                                    // this account. Without one, the match falls back to the row
                                    // with the same emailName that keeps the effectId as serverId.
                                    if (dmxEffectItem.localDataId != null && dmxEffectItem.localDataId!! > 0) {
                                        dbEffect = SQLite.select().from(UserLightEffect::class.java)
                                                .where(EffectTable.emailName.eq(dmxEffectItem.emailName))
                                                .and(EffectTable.localDataId.eq(dmxEffectItem.localDataId))
                                                .querySingle(dbWrapper) as UserLightEffect?
                                    } else {
                                        dbEffect = SQLite.select().from(UserLightEffect::class.java)
                                                .where(EffectTable.emailName.eq(dmxEffectItem.emailName))
                                                .and(EffectTable.SERVER_ID.eq(dmxEffectItem.effectId?.toLong()))
                                                .querySingle(dbWrapper) as UserLightEffect?
                                    }

                                    // The same merge rule as for system effects applies: rows in
                                    // EDIT or DELETED state stay as stored, all others are merged
                                    // and marked NORMAL.
                                    if (dbEffect != null) {
                                        if(dbEffect.realStatus!=DataSyncStatus.EDIT.code && dbEffect.realStatus!=DataSyncStatus.DELETED.code){
                                            val effect = dmxEffectItem.toUserEffect(dbEffect)
                                            effect.realStatus = DataSyncStatus.NORMAL.code
                                            effect.update(dbWrapper)
                                            // dbEffect now points at the merged row, so the
                                            // serverId copy below uses the value just written.
                                            dbEffect = effect
                                        }
                                    } else {
                                        dbEffect = dmxEffectItem.toUserEffect()
                                        dbEffect.realStatus = DataSyncStatus.NORMAL.code
                                        dbEffect.save(dbWrapper)
                                    }

                                    //更新传入列表中光效的serverId
                                    for (dmxEffect in dmxEffects) {
                                        if (dmxEffect.id == dbEffect.id) {
                                            dmxEffect.serverId = dbEffect.serverId
                                        }
                                    }
                                }

                                // DOWNLOAD has no branch here. Only UPLOAD posts
                                // TagDmxEffectToServerResult, and only SHARE goes on to shareDmx,
                                // sending from the current user's email to sharedEmail.
                                when(syncStatus.value){
                                    SyncStatus.UPLOAD.value->BusUtils.post("TagDmxEffectToServerResult",  DMXSyncResult(true, dmxEffects))
                                    SyncStatus.SHARE.value->shareDmx(sharedEmail,App.getInstance().user.email,dmxEffects)
                                }

                            }
                        }
                    } catch (e: Throwable) {
                        throw e
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    Log.e("DMXSyncUtils", "onComplete: dmx光效上传服务器结束*****")
                }
            })
        }.start()
    }

    /**
     * Used for guest accounts. Fetches effectString through a plain URLConnection with no
     * credentials and streams it into the effects folder, under the name that
     * EffectFileUtils.getFileNameByUrl returns. Any exception while opening, reading or writing
     * lands in the catch and posts a failed TagOssDownloadResult for the single effect.
     */
    private fun downloadDmxEffectFileDirect(effectItem:UserLightEffect){
        val downloadThread = Thread {
            try {
                val serverFile = URL(effectItem.effectString)//文件下载路径
                val connection = serverFile.openConnection()
                val inputStream = connection.getInputStream()//获取文件数据流
                // URLConnection reports -1 when the length is unknown. The value is only logged
                // and does not bound the copy loop.
                val totalFileSize = connection.contentLength//获得文件的数据流大小
                Log.e("DMXSyncUtils", "downloadDmxEffectFileDirect: 文件长度-->"+totalFileSize)

                val foldPath = EffectFileUtils.getFolderPath(App.getInstance().mContext)
                Log.e("DMXSyncUtils", "downloadDmxEffectFileDirect: foldPath==>"+foldPath)
                val storageFolder = File(foldPath)
                if(!storageFolder.exists()) { //判断文件夹是否存在
                    // mkdir creates only the last folder level. If a parent is missing, the folder
                    // stays absent, and opening the output stream throws into the catch.
                    storageFolder.mkdir() //如果不存在，则创建该文件夹
                }

                val fileName = foldPath+"/"+ EffectFileUtils.getFileNameByUrl(effectItem.effectString)

                val txtFile = File(fileName)
                // An existing file with the same name is removed first, so the download replaces
                // it.
                if (txtFile.exists()) {
                    txtFile.delete()
                }

                val buffer = ByteArray(1024)//读取缓冲区
                Log.e("DMXSyncUtils", "downloadDmxEffectFileDirect: txtFile.absolutePath==>"+txtFile.absolutePath)
                val outputStream: OutputStream = FileOutputStream(fileName)

                //通过循环依次读取文件
                var len = inputStream.read(buffer)
                while (len != -1) {
                    outputStream.write(buffer, 0, len)
                    len = inputStream.read(buffer)
                }

                Log.e("DMXSyncUtils", "downloadDmxEffectFileDirect: download-finish---")
                //关闭流
                outputStream.close()
                inputStream.close()

                val dmxEffects = ArrayList<UserLightEffect>()
                dmxEffects.add(effectItem)
                // Success is posted only after both streams are closed.
                BusUtils.post("TagOssDownloadResult",  DMXSyncResult(true, dmxEffects))
            } catch (e: Exception) {
                Log.e("DMXSyncUtils", "downloadDmxEffectFileDirect: 下载文件异常-->"+e.message)
                val dmxEffects = ArrayList<UserLightEffect>()
                dmxEffects.add(effectItem)
                BusUtils.post("TagOssDownloadResult",  DMXSyncResult(false, dmxEffects))
            }
        }
        downloadThread.start()
    }

}
