/*
 * Binds LightDevice2 entries into device rows inside a scene group, showing icon, name, power
 * switch and battery and forwarding taps to position-based callbacks. onBindViewHolder wraps the
 * four adapter-level listeners into lambdas fixed to the row's position, and ViewHolder.setData
 * wires the clicks and sets image and visibilities from the device and DeviceConfigUtil. Unlike
 * the scene adapter, the icon tap triggers the find-light callback, card taps are not debounced,
 * and isCollect is used as stored, with no demo-scene override.
 */
package soldafen.nginx.annularlight.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import unnamed.DeviceConfigUtil
import unnamed.LightDevice2
import unnamed.RecyclerItemSceneDeviceInGroupBinding

class SceneDeviceInGroupAdapter : RecyclerView.Adapter<SceneDeviceInGroupAdapter.ViewHolder>() {

    var deviceList = ArrayList<LightDevice2>()

    private var itemClickListener: ((value: Int) -> Unit)? = null
    private var itemFindLightListener: ((value: Int) -> Unit)? = null
    private var itemSwitchListener: ((value: Int, boolean: Boolean) -> Unit)? = null
    private var itemMoreClickListener: ((value: Int) -> Unit)? = null


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = deviceList[position]
        // The card and more lambdas receive the clicked View but ignore it; callbacks get only the
        // position captured at this bind, so the list must be notified after changes for indexes
        // to stay correct.
        holder.setData(device,
            {
                itemClickListener?.invoke(position)
            },
            {
                itemFindLightListener?.invoke(position)
            },
            {
                itemSwitchListener?.invoke(position, it)
            },
            {
                itemMoreClickListener?.invoke(position)
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RecyclerItemSceneDeviceInGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .root
        )
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        private val deviceIcon: ImageView = itemView.findViewById(R.id.iv_device_icon)
        private val deviceName: TextView = itemView.findViewById(R.id.tv_device_name)
        private val deviceSwitch: ImageView = itemView.findViewById(R.id.iv_device_switch)
        private val deviceMore: ImageView = itemView.findViewById(R.id.iv_device_more)
        private val batteryNum: TextView = itemView.findViewById(R.id.tv_device_battery_num)
        private val batteryLayout: RelativeLayout = itemView.findViewById(R.id.ll_battery)

        fun setData(
            device: LightDevice2,
            itemClickListener: (v: View) -> Unit,
            itemFindLightListener: () -> Unit,
            itemSwitchListener: (isOn: Boolean) -> Unit,
            itemMoreClickListener: (v: View) -> Unit
        ) {
            //设置灯光控制界面监听
            container.setOnClickListener {
                itemClickListener.invoke(it)
            }
            //寻灯
            deviceIcon.setOnClickListener {
                itemFindLightListener.invoke()
            }
            //设备图片
            deviceIcon.setImageResource(
                when {
                    // Light image only when online and either powered on or of classify 5; an
                    // offline device always gets the dark image.
                    device.isCollect -> {
                        if (device.isSwitchPower || DeviceConfigUtil.getDeviceClassify(device.deviceType) == 5) {
                            DeviceConfigUtil.getDeviceLightImageId(device.deviceType)
                        } else {
                            //联网状态并且关灯
                            DeviceConfigUtil.getDeviceDarkImageId(device.deviceType)
                        }
                    }
                    else -> {
                        DeviceConfigUtil.getDeviceDarkImageId(device.deviceType)
                    }
                }
            )

            deviceName.text = device.showName
            deviceSwitch.isActivated = device.isSwitchPower
            // Visible only when online and either the classify is not 5 or the type is 17: online
            // classify 6 shows it, online classify 5 type 12 hides it, and every offline device
            // hides it. INVISIBLE keeps the switch's space.
            deviceSwitch.visibility =
                if (device.isCollect && (DeviceConfigUtil.getDeviceClassify(device.deviceType) != 5 || device.deviceType == 17)) View.VISIBLE else View.INVISIBLE
            // Reports the inverse of the shown state as the requested new state; the switch itself
            // changes only after the device is updated and the row rebound.
            deviceSwitch.setOnClickListener {
                //设置开关监听
                itemSwitchListener.invoke(!deviceSwitch.isActivated)
            }
            deviceMore.setOnClickListener {
                //设置更多监听
                itemMoreClickListener.invoke(it)
            }
            // Shown only when showBattery is true for the type and subDeviceStyle and the scene is
            // not the demo scene; the hidden states use GONE, so the row gives up that space.
            if (DeviceConfigUtil.showBattery(
                    device.deviceType,
                    device.subDeviceStyle
                ) && !App.getInstance().currentScene.isDemoScene
            ) {
                //显示电池
                batteryLayout.visibility = View.VISIBLE
                // This VISIBLE is overridden by the GONE set after the background, which is the
                // state that takes effect.
                batteryNum.visibility = View.VISIBLE
                // Logs the whole LightDevice2 at error level on every bind of a device with a
                // battery.
                LogUtils.e("device.deviceBattery---->$device")
                batteryLayout.setBackgroundResource(
                    DeviceConfigUtil.getDeviceBatteryImageId(
                        device.deviceBattery,
                        device.deviceType
                    )
                )
                //电池数字，当前设置为gone
                batteryNum.visibility = View.GONE
                // The text is still filled in while the number stays GONE; only the background
                // image reflects the battery level.
                batteryNum.text = device.deviceBattery.toString()
            } else {
                //不显示电池
                batteryLayout.visibility = View.GONE
                batteryNum.visibility = View.GONE
            }

            // Must follow the battery block: an offline device hides the battery even when that
            // block showed it.
            if (!device.isCollect) {
                batteryLayout.visibility = View.GONE
                batteryNum.visibility = View.GONE
            }
        }
    }

    /**
     * Each setter replaces the earlier listener of its kind; bound rows read the field at click
     * time, so they use the new one.
     */
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnItemFindLightListener(listener: (Int) -> Unit) {
        itemFindLightListener = listener
    }

    fun setOnItemSwitchListener(listener: (Int, Boolean) -> Unit) {
        itemSwitchListener = listener
    }

    fun setOnItemMoreClickListener(listener: (Int) -> Unit) {
        itemMoreClickListener = listener
    }

}
