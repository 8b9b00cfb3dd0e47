/*
 * Builds a numbered list of timelapse shooting details, with running sport and point totals, from
 * byte packets that arrive through Messenger. onCreate registers the handler. Each packet gives an
 * ID from byte 3, a sport value from bytes 4–5 and a point value from bytes 6–7. An ID 0 packet
 * starts a history, other IDs append entries, and a nonzero ID with both values 0 ends it. At the
 * end, the list and totals are rebuilt from detailArray and dataCompleteEvent fires.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.ConvertUtils
import kotlin.jvm.JvmField
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.entity.ShootingDetail
import unnamed.Callback
import unnamed.DataModel
import unnamed.DL200CommandUtils
import unnamed.Messenger
import unnamed.SingleLiveEvent

class DL200TimelapseRunOverViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    @JvmField
    var count = ObservableField(0)
    @JvmField
    var sportCount = ObservableField(0)
    @JvmField
    var pointCount = ObservableField(0)
    /**
     * Holds entries in arrival order until the end marker. After it, this list holds only the
     * nonzero entries from detailArray, renumbered.
     */
    var shootingDetails: MutableList<ShootingDetail> = ArrayList()
    /**
     * started is set by an ID 0 packet and completed by the rebuild, so the rebuild runs at most
     * once after each ID 0 packet.
     */
    private var started = false
    private var completed = false

    override fun onCreate() {
        super.onCreate()
        Messenger.getDefault().register(this, "messenger_dl200_timelapse_shoot_history",
            Bundle::class.java, object : Callback<Bundle?> {
                override fun call(bundle: Bundle?) {
                    if (null == bundle)
                        return
                    val timeLapseData = bundle.getByteArray("timelapse_shooting_data")
                    Log.e("DL200TimelapseRunOverVi", "call: ----------->" + ConvertUtils.bytes2HexString(timeLapseData))

                    // A bundle without the byte array throws here because of !!. The indexes below
                    // need at least 8 bytes.
                    val phoneID = timeLapseData!![3]
                    Log.e("DL200TimelapseRunOverVi", "call: ID==>$phoneID")
                    // The bytes go in reverse index order, so the higher index leads the hex
                    // string: 0x0A at index 4 and 0x00 at index 5 give "000A". The point value
                    // uses bytes 7 and 6 the same way.
                    val sport =
                        DL200CommandUtils.hexStringToAlgorism(ConvertUtils.bytes2HexString(byteArrayOf(timeLapseData[5], timeLapseData[4])))
                    Log.e("DL200TimelapseRunOverVi", "call: sport-->$sport")
                    val point =
                        DL200CommandUtils.hexStringToAlgorism(ConvertUtils.bytes2HexString(byteArrayOf(timeLapseData[7], timeLapseData[6])))
                    Log.e("DL200TimelapseRunOverVi", "call: point-->$point")
                    // This resets completed so a later end marker rebuilds again. It does not
                    // clear entries already in the list.
                    if (phoneID.toInt() == 0) {
                        started = true
                        completed = false
                        if (sport == 0) {
                            val detail = ShootingDetail(1, 1, point)
                            shootingDetails.add(detail)
                            // When sport is 0 only a point entry is stored, and it goes in the
                            // first slot of the pair.
                            detailArray.put(phoneID.toInt(), Pair(detail, null))
                            pointCount.set(sportCount.get()!! + point)
                        }
                        else {
                            val sportDetail = ShootingDetail(1, 0, sport)
                            val pointDetail = ShootingDetail(2, 1, point)
                            shootingDetails.add(sportDetail)
                            shootingDetails.add(pointDetail)
                            detailArray.put(phoneID.toInt(), Pair(sportDetail, pointDetail))
                            sportCount.set(sportCount.get()!! + sport)
                            pointCount.set(pointCount.get()!! + point)
                        }
                    } else {
                        // The end marker returns here whether or not a rebuild happens, so it
                        // never adds entries.
                        if(sport == 0 && point == 0) {
                            if(!completed && started) {
                                // 识别到0即表明当前已经传完了缓存数据
                                if(shootingDetails.size >= 1 && shootingDetails[shootingDetails.size-1].number == 0)
                                    shootingDetails.removeAt(shootingDetails.size-1) // 去掉前一步增加的0值

                                // The list and totals start from scratch because detailArray keeps
                                // only the last pair put for each ID. A repeated ID, counted twice
                                // while packets arrived, is counted once here.
                                shootingDetails.clear()
                                pointCount.set(0)
                                sportCount.set(0)

                                // 重新编号并累计数量
                                var serialNum = 0
                                // detailArray.valueAt(i) reads by position, so every stored entry
                                // is visited in ascending key order.
                                for(i in 0 until detailArray.size()) {
                                    val pairs = detailArray.valueAt(i)
                                    if(null != pairs) {
                                        val sportDetail = pairs.first
                                        val pointDetail = pairs.second
                                        // Zero-valued details are dropped and take no number. For
                                        // example, pairs (sport 3, point 0) then (sport 0, point
                                        // 2) give two entries numbered 1 and 2. Type 0 adds to
                                        // sportCount and any other type adds to pointCount.
                                        if(null != sportDetail && sportDetail.number != 0) {
                                            serialNum++
                                            sportDetail.serialNum = serialNum
                                            if(sportDetail.type == 0)
                                                sportCount.set(sportCount.get()!! + sportDetail.number)
                                            else
                                                pointCount.set(pointCount.get()!! + sportDetail.number)
                                            shootingDetails.add(sportDetail)
                                        }
                                        if(null != pointDetail && pointDetail.number != 0) {
                                            serialNum++
                                            pointDetail.serialNum = serialNum
                                            if(pointDetail.type == 0)
                                                sportCount.set(sportCount.get()!! + pointDetail.number)
                                            else
                                                pointCount.set(pointCount.get()!! + pointDetail.number)
                                            shootingDetails.add(pointDetail)
                                        }
                                    }
                                }
                                dataCompleteEvent.call()
                                completed = true // 数据不会在改变了
                            }
                            return
                        }
                        // Numbering continues from the last entry. If it has serialNum 4, the
                        // sport entry gets 5 and the point entry 6. An empty list starts at 1.
                        val startNum = if(shootingDetails.size >= 1) shootingDetails[shootingDetails.size-1].serialNum + 1 else 1
                        val shootingDetailSport = ShootingDetail(startNum, 0, sport)
                        val shootingDetailPoint = ShootingDetail(startNum + 1 , 1, point)
                        Log.e("DL200TimelapseRunOverVi", "call: shootingDetailSport-->$shootingDetailSport")
                        Log.e("DL200TimelapseRunOverVi", "call: shootingDetailPoint-->$shootingDetailPoint")
                        shootingDetails.add(shootingDetailSport)
                        shootingDetails.add(shootingDetailPoint)
                        // put replaces any earlier pair for this ID, while shootingDetails keeps
                        // every packet until the rebuild.
                        detailArray.put(phoneID.toInt(), Pair(shootingDetailSport, shootingDetailPoint))
                        sportCount.set(sportCount.get()!! + sport)
                        pointCount.set(pointCount.get()!! + point)
                    }
                }
            })
    }

    companion object {
}
    /**
     * Keyed by packet ID. The second element of a pair may be null.
     */
    var detailArray = SparseArray<Pair<ShootingDetail?, ShootingDetail?>>()

    /**
     * Fires once the end marker has produced the rebuilt list and final totals.
     */
    var dataCompleteEvent: SingleLiveEvent<*> = SingleLiveEvent<Any>()
}
