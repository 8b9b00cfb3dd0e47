/*
 * Keeps a LiveData list of light favorites that is saved to and reloaded from CacheStore under one
 * key, and sends lighting commands to App's current device through BleDeviceControl. Device
 * replies arrive on RxBus as LP40SEvent once registerRxBus has run. checkLP40SData turns a
 * matching frame into bleLp40sConfig. List edits reassign dataConfigList.value so that observers
 * are notified, but nothing is written to the cache until saveConfig is called. getSaveIndex keeps
 * a separate counter in the cache.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Lp40SInfoFav
import soldafen.nginx.annularlight.event.LP40SEvent
import soldafen.nginx.annularlight.ui.CustomRadioGroup
import unnamed.BleDeviceControl
import unnamed.CacheStore
import unnamed.DataModel
import unnamed.DisposableManager2
import io.reactivex.disposables.Disposable
import unnamed.RxBus
import androidx.lifecycle.MutableLiveData

class LP40SMainViewModel : BaseViewModel<DataModel> {
    private val tag = "LP40SMainViewModel"
    //收藏夹列表
    val dataConfigList = MutableLiveData<ArrayList<Lp40SInfoFav>>(ArrayList<Lp40SInfoFav>())
    //RxBus事件监听
    private var disposable: Disposable? = null
    //蓝牙设备配置
    val bleLp40sConfig = MutableLiveData<Lp40SInfoFav>()
    //小模式index
    private var saveIndex = 0

    constructor(application: Application) : super(application)

    override fun registerRxBus() {
        // Only LP40SEvent instances reach this lambda, and each non-null event is passed to
        // checkLP40SData.
        disposable = RxBus.getDefault().toObservable(LP40SEvent::class.java).subscribe { dataEvent ->
            if (dataEvent!=null) {
                checkLP40SData(dataEvent)
            }
        }
        // DisposableManager2 is cleared before this subscription is added, and removeRxBus later
        // removes only this one.
        DisposableManager2.clear()
        DisposableManager2.add(disposable)
    }

    override fun removeRxBus() {
        DisposableManager2.remove(disposable)
    }

    /**
     * 保存配置
     */
    fun saveConfig(){
        val value = dataConfigList.value
        // A null or empty list returns early, so saving after clearConfig leaves the previously
        // cached list untouched.
        if (value.isNullOrEmpty()){
            return
        }
        CacheStore.setDataList("lp40s_config",value)
    }

    /**
     * 获取已保存的小模式
     */
    fun loadConfig(): ArrayList<Lp40SInfoFav> {
        return CacheStore.getDataList("lp40s_config",Lp40SInfoFav::class.java)
    }

    /**
     * 从缓存重新加载小模式列表
     */
    fun loadConfigToList(){
        val newLists = CacheStore.getDataList("lp40s_config",Lp40SInfoFav::class.java)
        val mLists = dataConfigList.value
        // The cached list is copied into a new ArrayList, so the LiveData receives a fresh
        // instance.
        dataConfigList.value = ArrayList(newLists)
    }

    /**
     * 清空小模式列表
     */
    fun clearConfig(){
        dataConfigList.value = ArrayList<Lp40SInfoFav>()
    }


    /**
     * 执行内置模式
     * @param data Lp40SInfoFav
     */
    fun actionFav(data: Lp40SInfoFav) {
        // The payload is eight bytes, light then temp for left, right, top and low, and
        // checkLP40SData reads them back in the same order. toByte keeps only the low 8 bits, so
        // 100 becomes 0x64.
        val list = ArrayList<Byte>()
        list.add(data.leftLight.toByte())
        list.add(data.leftTemp.toByte())
        list.add(data.rightLight.toByte())
        list.add(data.rightTemp.toByte())
        list.add(data.topLight.toByte())
        list.add(data.topTemp.toByte())
        list.add(data.lowLight.toByte())
        list.add(data.lowTemp.toByte())
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLp40sLight(list.toByteArray()), App.getInstance().mDevice)
    }

    /**
     * 执行收藏夹
     * @param data List<CustomRadioGroup.Position>
     */
    fun sendData(data: List<CustomRadioGroup.Position>) {
        // Each position adds a light byte and then a temp byte, so three positions give a six-byte
        // payload.
        val list = ArrayList<Byte>()
        for (item in data) {
            Log.e(tag,"sendData: 亮度 "+item.value.light +" 色温 "+item.value.temp)
            list.add(item.value.light.toByte())
            list.add(item.value.temp.toByte())

        }
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLp40sLight(list.toByteArray()), App.getInstance().mDevice)
    }

    /**
     * 获取设备端数据
     */
    fun getLP40SDeviceConfig(){
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getLp40sConfig(), App.getInstance().mDevice)
    }

    /**
     * 开灯
     */
    fun openLight(){
        BleDeviceControl.getInstance().powerOn(App.getInstance().mDevice)
    }

    /**
     * RxBus检查设备数据
     * @param dataEvent LP40SEvent
     */
    fun checkLP40SData(dataEvent: LP40SEvent){
        val data = dataEvent.data
        // Only 18-byte frames are parsed, and byte 1 selects the frame type. For 0x60, bytes 9 to
        // 16 fill the eight values in the order actionFav sends them. Byte.toInt is signed, so a
        // stored 0xC8 comes back as -56.
        if (data.size != 18) {
            return
        }
        when (data[1].toInt()) {
            0x60 -> {
                val item = Lp40SInfoFav(data[9].toInt(),data[10].toInt(),data[11].toInt(),data[12].toInt(),data[13].toInt(),data[14].toInt(),data[15].toInt(),data[16].toInt(),
                    "设备数据",R.mipmap.light_option_selected,false)
                bleLp40sConfig.value = item
            }
        }
    }

    /**
     * 产品默认5个内置小模式
     */
    fun getDefaultFavorites(context: Context): List<Lp40SInfoFav>{
        // The list is built fresh on each call from the context's strings and has five fixed
        // entries, each with every temp at 25 and the low pair at 0.
        return listOf(
            Lp40SInfoFav(100,25,20,25,25,25,0,0,context.getString(R.string.mood),R.mipmap.mood,true),
            Lp40SInfoFav(80,25,60,25,0,25,0,0,context.getString(R.string.star_night),R.mipmap.star_night,true),
            Lp40SInfoFav(90,25,30,25,50,25,0,0,context.getString(R.string.milky_night_light),R.mipmap.milky_night_light,true),
            Lp40SInfoFav(60,25,40,25,75,25,0,0,context.getString(R.string.romantic), R.mipmap.romantic,true),
            Lp40SInfoFav(70,25,70,25,80,25,0,0,context.getString(R.string.little_night_light), R.mipmap.little_night_light,true)
        )
    }

    /**
     * 添加一个配置
     * @param item Lp40SInfoFav
     * @return Boolean
     */
    fun addConfigItem(item: Lp40SInfoFav):Boolean{
        // A null value is replaced with a new list. Otherwise the same list is mutated and
        // reassigned, which still notifies observers, and the call always returns true.
        val mLists = dataConfigList.value ?: ArrayList<Lp40SInfoFav>()
        mLists.add(item)
        dataConfigList.value = mLists
        return true
    }

    /**
     * 移除一个配置
     */
    fun removeConfigItem(postion: Int):Boolean{
        val mLists = dataConfigList.value ?: return false
        // An index outside 0 until size returns false and leaves the list unchanged.
        if (postion < 0 || postion >= mLists.size) {
            return false
        }
        mLists.removeAt(postion)
        dataConfigList.value = mLists
        return true
    }

    fun getSaveIndex(): Int{
        // The cached counter defaults to 0 and is incremented before it is stored, so the first
        // call returns 1 and the next returns 2.
        saveIndex = CacheStore.getInt("lp40s_config_index",0)+1
        CacheStore.putInt("lp40s_config_index",saveIndex)
        return saveIndex
    }

}
