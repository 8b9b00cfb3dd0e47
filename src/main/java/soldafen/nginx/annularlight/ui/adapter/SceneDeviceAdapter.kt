/*
 * Binds a list of LightDevice2 entries into scene device rows, each showing an icon, name, power
 * switch, battery indicator and online or offline state. onBindViewHolder wraps the four
 * adapter-level callbacks into lambdas fixed to the row's position, and ViewHolder.setData wires
 * the clicks and sets every image and visibility from the device's fields and DeviceConfigUtil
 * lookups. Callers fill deviceList and register callbacks; the adapter never changes the list or
 * isSwitchPower, so rows redraw only after the caller notifies it.
 */
package soldafen.nginx.annularlight.ui.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import unnamed.CommandTimer
import unnamed.DeviceConfigUtil
import unnamed.LightDevice2
import unnamed.RecyclerItemSceneDeviceBinding

class SceneDeviceAdapter : RecyclerView.Adapter<SceneDeviceAdapter.ViewHolder>() {

    /**
     * Read only in onBindViewHolder and getItemCount, so edits show nothing until a notify call,
     * and a callback's index refers to the list as it was at that row's last bind.
     */
    var deviceList = ArrayList<LightDevice2>()
    /**
     * Each listener stays null until its setter runs; the bind lambdas read the field when
     * clicked, so a listener set after binding still reaches existing rows, and a null one makes
     * the tap do nothing.
     */
    private var itemClickListener: ((value: Int) -> Unit)? = null
    private var itemFindLightListener: ((value: Int) -> Unit)? = null
    private var itemSwitchListener: ((value: Int, boolean: Boolean) -> Unit)? = null
    private var itemMoreClickListener: ((value: Int) -> Unit)? = null


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = deviceList[position]
        // In the demo scene every device is marked online before binding. This changes the shared
        // LightDevice2 itself, not just this row's display.
        if (App.getInstance().currentScene.isDemoScene) {
            //demo里面的灯都是在线的
            device.isCollect = true
        }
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
            RecyclerItemSceneDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .root
        )
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    @SuppressLint("WrongConstant")
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: CardView = itemView.findViewById(R.id.cl_container)
        private val deviceIcon: ImageView = itemView.findViewById(R.id.iv_device_icon)
        private val deviceName: TextView = itemView.findViewById(R.id.tv_device_name)
        private val deviceSwitch: ImageView = itemView.findViewById(R.id.iv_device_switch)
        private val deviceMore: ImageView = itemView.findViewById(R.id.iv_device_more)
        private val batteryNum: TextView = itemView.findViewById(R.id.tv_device_battery_num)
        private val batteryLayout: RelativeLayout = itemView.findViewById(R.id.ll_battery)
        private val offlineText: TextView = itemView.findViewById(R.id.tv_offline)
        private val blueIcon: ImageView = itemView.findViewById(R.id.iv_blue)

        private val offlineSwitch: ImageView = itemView.findViewById(R.id.iv_device_offline_switch)

        private val moreLayout: LinearLayout = itemView.findViewById(R.id.ll_more)

        /**
         * Runs once per inflated row: the icon is disabled and, on API 26 and later, made
         * non-focusable, and this holder gives it no click listener, so it only displays the
         * device image.
         */
        init {
            deviceIcon.isEnabled = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceIcon.focusable = View.NOT_FOCUSABLE
            }
        }

        fun setData(
            device: LightDevice2,
            itemClickListener: () -> Unit,
            itemFindLightListener: () -> Unit,
            itemSwitchListener: (isOn: Boolean) -> Unit,
            itemMoreClickListener: () -> Unit
        ) {
            //设置灯光控制界面监听
            container.setOnClickListener {
                // When CommandTimer.isFastClick() reports true the tap is dropped, so rapid repeat
                // taps on the card do not each reach itemClickListener.
                if (CommandTimer.isFastClick()) {
                    return@setOnClickListener
                }
                itemClickListener.invoke()
            }
            //设备图片
            deviceIcon.setImageResource(
                when {
                    // Light image only when online and either powered on or of classify 5: online,
                    // off, classify 3 gives the dark image, while online, off, classify 5 still
                    // gives the light one.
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
            // Mirrors isSwitchPower at bind time and is not flipped by the click below; the icon
            // changes only after the device is updated and the row rebound.
            deviceSwitch.isActivated = device.isSwitchPower

            // Passes the requested new state, the inverse of what is shown: an activated switch
            // reports false.
            deviceSwitch.setOnClickListener {
                //设置开关监听
                itemSwitchListener.invoke(!deviceSwitch.isActivated)
            }

            moreLayout.setOnClickListener {
                //设置更多监听
                itemMoreClickListener.invoke()
            }
            // An empty listener still makes the view clickable, so taps on it are consumed here
            // rather than falling through to the card's click handler.
            offlineSwitch.setOnClickListener {
                //离线开关，点击不做处理
            }
            if (DeviceConfigUtil.showBattery(
                    device.deviceType,
                    device.subDeviceStyle
                ) && !App.getInstance().currentScene.isDemoScene
            ) {
                //显示电池
                batteryLayout.visibility = View.VISIBLE
                // The number ends up GONE after the background is set, so the level is shown only
                // through the battery image although the text is still filled in.
                batteryNum.visibility = View.INVISIBLE
                batteryLayout.setBackgroundResource(
                    DeviceConfigUtil.getDeviceBatteryImageId(
                        device.deviceBattery,
                        device.deviceType
                    )
                )
                //显示电池数字，如果不用，设置可见为gone，如果启用设置为visible
                batteryNum.visibility = View.GONE
                batteryNum.text = device.deviceBattery.toString()
            } else {
                //不显示电池
                batteryLayout.visibility = View.INVISIBLE
                batteryNum.visibility = View.GONE
            }

            // Must follow the battery block: an offline device hides the battery even if that
            // block showed it. Each branch below sets both switch views, since a recycled row
            // would otherwise keep the previous device's visibility.
            if (!device.isCollect) {
                //离线的情况下
                batteryLayout.visibility = View.INVISIBLE
                batteryNum.visibility = View.INVISIBLE
                offlineText.visibility = View.VISIBLE

                blueIcon.visibility = View.INVISIBLE

                // Offline with classify 5, 6 or 7, only type 17 shows the offline switch and other
                // types keep an INVISIBLE placeholder; any other classify shows it. The live
                // switch is GONE in every offline case.
                if (DeviceConfigUtil.getDeviceClassify(device.deviceType) == 5
                    || DeviceConfigUtil.getDeviceClassify(device.deviceType) == 6
                    || DeviceConfigUtil.getDeviceClassify(device.deviceType) == 7
                ) {
                    //分类为5、6、7时，只有类型17显示离线开关
                    if (device.deviceType == 17) {
                        offlineSwitch.visibility = View.VISIBLE
                        deviceSwitch.visibility = View.GONE
                    } else {
                        offlineSwitch.visibility = View.INVISIBLE
                        deviceSwitch.visibility = View.GONE
                    }
                } else {
                    //离线，且分类不是5、6、7的设备
                    offlineSwitch.visibility = View.VISIBLE
                    deviceSwitch.visibility = View.GONE
                }
            } else {
                //在线的情况下
                blueIcon.visibility = View.VISIBLE
                offlineText.visibility = View.INVISIBLE
                // Online with classify 5, 6 or 7, only type 17 shows the live switch and other
                // types show neither; e.g. online, classify 6, type 12 shows no switch. Any other
                // classify shows the live switch.
                if (DeviceConfigUtil.getDeviceClassify(device.deviceType) == 5
                    || DeviceConfigUtil.getDeviceClassify(device.deviceType) == 6
                    || DeviceConfigUtil.getDeviceClassify(device.deviceType) == 7
                ) {
                    //分类为5、6、7时，只有类型17显示开关
                    if (device.deviceType == 17) {
                        offlineSwitch.visibility = View.GONE
                        deviceSwitch.visibility = View.VISIBLE
                    } else {
                        offlineSwitch.visibility = View.INVISIBLE
                        deviceSwitch.visibility = View.GONE
                    }
                } else {
                    offlineSwitch.visibility = View.GONE
                    deviceSwitch.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Each setter replaces any earlier listener of its kind; there is one per kind for the whole
     * adapter.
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
