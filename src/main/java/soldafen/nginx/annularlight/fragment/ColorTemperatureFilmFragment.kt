/*
 * Runs a light-control page where the user picks a CTB or CTO gel on a wheel and sets a brightness
 * value, then sends those values to the selected lights. Listeners and scene callbacks change the
 * shared fields (INT_NUM, INT_UNIT_NUM, CCT_NUM, GM_NUM, LIGHT_TYPE and the two wheel indexes),
 * set CommandTimer.needUpdate and post UPDAT_UI to mUiHandler. The handler then calls setDataToMcu
 * and updateUi. setDataToMcu picks a command layout from the group flags and each device's command
 * type, and sendDataByOldDeviceSplit sends the two values as separate delayed writes. updateUi
 * also copies the live values into dataOne or dataTwo, the two scene slots that onEffectBtnOne and
 * onEffectBtnTwo swap between.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.annotation.RequiresApi

import com.blankj.utilcode.util.LogUtils

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.datasync.CCTJson
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.viewmodel.FragmentColorTemperatureFilmViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel

import unnamed.BleDeviceControl
import unnamed.BleDeviceFilter
import unnamed.CommandTimer
import unnamed.DeviceConfigUtil
import unnamed.FilmFragmentBinding
import unnamed.JsonUtils
import unnamed.LightDataHelper
import unnamed.OnItemSelectedListener
import unnamed.SceneEventListener
import unnamed.UserLightEffect
import unnamed.UserLightFavorites

/**
 * Implements SceneEventListener and RgbMainContrlViewModel.EffectListener, so switch, favorite and
 * scene-slot events reach this page through onSwitchClick, onFavoriteBtnClick, onEffectBtnOne and
 * onEffectBtnTwo.
 */
class ColorTemperatureFilmFragment :
    LazyLoadingFragment<FilmFragmentBinding, FragmentColorTemperatureFilmViewModel>(),
    SceneEventListener, RgbMainContrlViewModel.EffectListener {

    private val TAG = "ColorTemperatureFilmFragment"

    // 0: CTB  1: CTO
    private var LIGHT_TYPE: Int = 0
    private var cctType = 0
    private var isGesture = false
    private val strList: MutableList<String> = ArrayList()
    private val filmDataBean: MutableList<Any> = ArrayList()
    /**
     * Working brightness value, read by updateUi and setDataToMcu and shown with a percent sign on
     * the brightness label; the add and subtract buttons keep it within 0..100.
     */
    private var INT_NUM = 50
    /**
     * Holds a gel table entry divided by 100, so 5600 becomes 56. resetCCT_NUM and the wheel
     * listeners rewrite it from the current index, so a stored CCT_NUM is replaced when data is
     * loaded.
     */
    private var CCT_NUM = 55
    /**
     * Sent only in the three- and five-value commands; the two-value paths leave it out.
     */
    private var GM_NUM = 50
    /**
     * Message codes for mUiHandler: UPDAT_UI sends and redraws, while UPDAT_UI_STATUS only applies
     * the enabled state.
     */
    private val UPDAT_UI = 10000
    private val UPDAT_UI_STATUS = 10001
    /**
     * Last value received by onSwitchClick; the handler reads it to enable or dim the controls.
     */
    private var isControl = true
    /**
     * Set in initView, either from the group's config or as 1 or 0 for a single device with or
     * without GM. saveEffect stores GM_NUM only when this is 2 and stores -1 otherwise.
     */
    private var mGMState = 0
    /**
     * Holds the list object passed to initDevices itself, so later changes the caller makes to
     * that list are seen here.
     */
    private var mCurrentSelcetDevices = ArrayList<BleDevice>()
    private var isHaveGroup = false
    private var isHaveGroupGone = false // 当前是否是局部编组
    private var isSetINT = true // 是否设置过 亮度值， 如果没有设置就不用发送给灯具
    private var isSetCCT = true // 是否设置过 色温值， 如果没有设置就不用发送给灯具

    private var mDefaultDC = 0
    private var dimmingCurveType = mDefaultDC

    @SuppressLint("HandlerLeak")
    private val mUiHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Drops the redraw while the parent page or this page is hidden. needUpdate stays
                // set, so the next UPDAT_UI after the page becomes visible still sends.
                UPDAT_UI -> if (!RgbMainContrlFragment.isInvisible && isViewVisible) {
                    if (CommandTimer.needUpdate) {
                        // Clearing the flag first lets several queued UPDAT_UI messages collapse
                        // into one send and one redraw.
                        CommandTimer.needUpdate = false
                        // In a demo scene the values only update the screen and nothing is written
                        // to the lights.
                        if (!App.getInstance().currentScene.isDemoScene) {
                            setDataToMcu()
                        }
                        updateUi()
                    }
                }
                UPDAT_UI_STATUS -> if (isVisible) {
                    Log.e(TAG, "click onSwitchClick--->$isControl")
                    setState(isControl)
                }
            }
        }
    }

    private val isSupportDC = true

    private val BLE_MSG_DELAYED = 50

    /**
     * Tenths digit of brightness, 0..9, set by the fine controls or loaded from stored data. For
     * example, fine progress 537 gives INT_NUM 53 and INT_UNIT_NUM 7.
     */
    private var INT_UNIT_NUM = 0
    /**
     * Chosen in initLister from device or group config. It switches between the fine and coarse
     * layouts and adds the tenths digit to the label.
     */
    private var isUnit1000: Boolean = false

    /**
     * Wheel labels loaded in initLampData; onFavoriteBtnClick reads them by index, so initLampData
     * must have run first.
     */
    private var dataB: List<String> = ArrayList()
    private var dataO: List<String> = ArrayList()
    /**
     * CTB轮循索引位置
     */
    private var indexCtb: Int = 0
    /**
     * CTO轮循索引位置
     */
    private var indexCto: Int = 0
    /**
     * A wheel position indexes these arrays directly, so positions are valid only in 0..5.
     * Position 1 in ctbCct gives CCT_NUM 56.
     */
    private val ctbCct = intArrayOf(3200, 5600, 4900, 4300, 3600, 3400)
    private val ctoCct = intArrayOf(5600, 3200, 3600, 3800, 4600, 5500)
    //是否为钨丝灯
    private var isTungstenLamp = true

    private var fromEffect = false

    private var SCENE_ONE = true//是否是第一场景
    /**
     * The two scene slots. updateUi writes the live values into the active slot, and the scene
     * buttons save into one slot and load from the other.
     */
    private var dataOne: CctDataBean = CctDataBean()
    private var dataTwo: CctDataBean = CctDataBean()

    /**
     * Returns whichever slot is active, so callers see the live scene's values.
     */
    val cctCtobDataBean: CctDataBean
        get() = if (SCENE_ONE) dataOne else dataTwo

    /**
     * Set only through setUserVisibleHint. It gates the handler's redraw, the widget updates in
     * the scene buttons and favorite saving.
     */
    private var isViewVisible: Boolean = false

    /**
     * Must run before any send or save, because setDataToMcu, saveEffect and saveFavorites read
     * these three fields.
     */
    fun initDevices(isHaveGroup: Boolean, isHaveGroupGone: Boolean, mCurrentSelcetDevices: ArrayList<BleDevice>) {
        this.isHaveGroup = isHaveGroup
        this.isHaveGroupGone = isHaveGroupGone
        this.mCurrentSelcetDevices = mCurrentSelcetDevices
    }

    /**
     * Loads both scene slots when both stored JSON strings exist, taking them from the current
     * device or from the group at groupHeaderPosition. Otherwise it resets the working values to
     * defaults and redraws.
     */
    private fun initDataPage() {
        Log.e(TAG, "initDataPage----")
        if (!isHaveGroup) {
            // With no current device, the page keeps whatever values it already holds.
            val dev = RgbMainContrlFragment.currentDev ?: return

            if (dev!!.cctctob1 != null && RgbMainContrlFragment.currentDev!!.cctctob2 != null) {
                dataOne = JsonUtils.getCctDataJsonToBean(RgbMainContrlFragment.currentDev!!.cctctob1)
                dataTwo = JsonUtils.getCctDataJsonToBean(RgbMainContrlFragment.currentDev!!.cctctob2)
                // Only the active slot's values become live; the other slot stays parsed for a
                // later scene switch.
                if (SCENE_ONE) {
                    INT_NUM = dataOne.INT_NUM
                    CCT_NUM = dataOne.CCT_NUM
                    GM_NUM = dataOne.GM_NUM
                    INT_UNIT_NUM = dataOne.INT_UNIT_NUM
                    LIGHT_TYPE = dataOne.ctoOrctbType
                    indexCto = dataOne.gelCtoTypePosition
                    indexCtb = dataOne.gelCtbTypePosition
                } else if (dataTwo != null) {
                    INT_NUM = dataTwo.INT_NUM
                    CCT_NUM = dataTwo.CCT_NUM
                    GM_NUM = dataTwo.GM_NUM
                    INT_UNIT_NUM = dataTwo.INT_UNIT_NUM
                    LIGHT_TYPE = dataTwo.ctoOrctbType
                    indexCto = dataTwo.gelCtoTypePosition
                    indexCtb = dataTwo.gelCtbTypePosition
                }
                // Recomputing from the index keeps CCT_NUM matched to the wheel. For example,
                // LIGHT_TYPE 1 with indexCto 2 gives 3600 / 100 = 36.
                resetCCT_NUM()
            } else {
                // Defaults used when either scene string is missing. The slots are not reset here,
                // but updateUi copies these values into the active slot.
                INT_NUM = 50
                CCT_NUM = 32
                GM_NUM = 50
                INT_UNIT_NUM = 0
                LIGHT_TYPE = 0
                indexCto = 0
                indexCtb = 0
                updateUi()
            }
        } else {
            // Group mode reads the same two strings from the selected group instead of from a
            // device.
            val group = App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition] ?: return
            if (group!!.cctctob1 != null && group!!.cctctob2 != null) {
                dataOne = JsonUtils.getCctDataJsonToBean(group!!.cctctob1)
                dataTwo = JsonUtils.getCctDataJsonToBean(group!!.cctctob2)
                if (SCENE_ONE) {
                    INT_NUM = dataOne.INT_NUM
                    CCT_NUM = dataOne.CCT_NUM
                    GM_NUM = dataOne.GM_NUM
                    INT_UNIT_NUM = dataOne.INT_UNIT_NUM
                    LIGHT_TYPE = dataOne.ctoOrctbType
                    indexCto = dataOne.gelCtoTypePosition
                    indexCtb = dataOne.gelCtbTypePosition
                } else if (dataTwo != null) {
                    INT_NUM = dataTwo.INT_NUM
                    CCT_NUM = dataTwo.CCT_NUM
                    GM_NUM = dataTwo.GM_NUM
                    INT_UNIT_NUM = dataTwo.INT_UNIT_NUM
                    LIGHT_TYPE = dataTwo.ctoOrctbType
                    indexCto = dataTwo.gelCtoTypePosition
                    indexCtb = dataTwo.gelCtbTypePosition
                }
                resetCCT_NUM()
            } else {
                INT_NUM = 50
                CCT_NUM = 32
                GM_NUM = 50
                INT_UNIT_NUM = 0
                LIGHT_TYPE = 0
                indexCto = 0
                indexCtb = 0
                updateUi()
            }
        }
    }

    /**
     * 初始化伴色轮
     */
    private fun initLampData(isTugsten: Boolean) {
        // Fills both wheels from string arrays and restores their saved positions. Each pick sets
        // CCT_NUM from the matching table, marks CCT for sending and posts UPDAT_UI.
        val arrB = resources.getStringArray(R.array.name_ctb)
        val arrO = resources.getStringArray(R.array.name_cto)
        dataB = arrB.asList()
        dataO = arrO.asList()
        binding.ctbWheel.setItems(dataB)
        binding.ctbWheel.setCurrentPosition(indexCtb)
        binding.ctoWheel.setItems(dataO)
        binding.ctoWheel.setCurrentPosition(indexCto)
        binding.ctbWheel.setListener(object : OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                indexCtb = position
                Log.e(TAG, "wLvCtb:  indexCtb--->" + indexCtb + " ,indexCto----->" + indexCto)
                // Position 2 gives 4900 / 100 = 49. needUpdate is set so that the handler actually
                // sends.
                CCT_NUM = ctbCct[position] / 100
                CommandTimer.needUpdate = true
                isSetCCT = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
        binding.ctoWheel.setListener(object : OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                indexCto = position
                Log.e(TAG, "wLvCto:  indexCtb--->" + indexCtb + ", indexCto----->" + indexCto)
                // Same path as the CTB wheel but reads ctoCct, so position 0 gives 56.
                CCT_NUM = ctoCct[position] / 100
                isSetCCT = true
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
    }


    /**
     * Picks the fine or coarse brightness layout, then wires the seek bars, step buttons and
     * CTB/CTO switch. Every control changes the shared fields and posts UPDAT_UI.
     */
    private fun initLister() {

        if (isHaveGroup) {
            // For a group, the config call returns the layout choice directly; for one device, an
            // intType of 1 means the fine layout.
            val group = DeviceConfigUtil.getGroupIntTypeNum(viewModel.mainFragment!!.groupId)
            isUnit1000 = group
            if (isUnit1000) {
                binding.fineIntLayout.setVisibility(View.VISIBLE)
                binding.intLayout.setVisibility(View.GONE)
            } else {
                binding.fineIntLayout.setVisibility(View.GONE)
                binding.intLayout.setVisibility(View.VISIBLE)
            }
        } else {
            val type = DeviceConfigUtil.intType(viewModel.mainFragment!!.deviceMac)
            isUnit1000 = type == 1
            if (isUnit1000) {
                binding.fineIntLayout.setVisibility(View.VISIBLE)
                binding.intLayout.setVisibility(View.GONE)
            } else {
                binding.fineIntLayout.setVisibility(View.GONE)
                binding.intLayout.setVisibility(View.VISIBLE)
            }
        }

        binding.intSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags count here, so setProgress calls from updateUi do not loop back
                // into a send.
                if (fromUser) {
                    isSetINT = true
                    INT_NUM = progress
                    // The coarse bar has no tenths, so the fine digit is cleared.
                    INT_UNIT_NUM = 0
                    // needUpdate is not set during the drag; whether intermediate values reach the
                    // lights depends on CommandTimer, which onStartTrackingTouch starts.
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            // Releasing the bar cancels the timer and forces one final send of the value the bar
            // stopped on.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                isSetINT = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
        binding.fineIntSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    isSetINT = true
                    // Fine progress counts in tenths: 537 splits into INT_NUM 53 and INT_UNIT_NUM
                    // 7.
                    INT_NUM = progress / 10
                    INT_UNIT_NUM = progress % 10
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                isSetINT = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })

        binding.fineIntAddBtn.setOnClickListener {
            // Works on the combined tenths value. At 539 one step gives 540, which splits into
            // INT_NUM 54 and INT_UNIT_NUM 0.
            val value = INT_NUM * 10 + INT_UNIT_NUM
            if (value >= 0 && value < 10 * 100) {
                val temp = INT_NUM * 10 + INT_UNIT_NUM + 1
                INT_UNIT_NUM = temp % 10
                INT_NUM = temp / 10
                CommandTimer.needUpdate = true

            }
            // isSetINT is set even when the value did not move, but needUpdate only changes inside
            // the branch, so the handler can skip the send.
            isSetINT = true
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
        binding.fineIntSubBtn.setOnClickListener {
            val value = INT_NUM * 10 + INT_UNIT_NUM
            // Steps down only from 1..1000, so the combined value never goes below 0. For example,
            // 540 becomes 539, giving INT_NUM 53 and INT_UNIT_NUM 9.
            if (value in 1..100 * 10) {
                val temp = INT_NUM * 10 + INT_UNIT_NUM - 1
                INT_UNIT_NUM = temp % 10
                INT_NUM = temp / 10
                CommandTimer.needUpdate = true
            }
            isSetINT = true
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
        binding.intAddBtn.setOnClickListener {
            val value = INT_NUM
            // The coarse step up stops at 100; at 100 nothing changes and no send is flagged.
            if (value in 0..99) {
                INT_NUM = value + 1
                CommandTimer.needUpdate = true
                isSetINT = true
            }
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
        binding.intSubBtn.setOnClickListener {
            val value = INT_NUM
            // The coarse step down stops at 0 the same way.
            if (value in 1..100) {
                INT_NUM = value - 1
                CommandTimer.needUpdate = true
                isSetINT = true
            }
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
        // Switches to CTB, shows its wheel and takes CCT_NUM from the CTB entry at indexCtb, so
        // the value matches the wheel now on screen.
        binding.ctbBtn.setOnClickListener {
            LIGHT_TYPE = 0 //ctb
            binding.ctbBtn.select()
            binding.ctoBtn.unSelect()
            binding.gelTypeText.setText(getString(R.string.rgb_colorkelvin_ctb))
            binding.ctbWheel.setVisibility(View.VISIBLE)
            binding.ctoWheel.setVisibility(View.GONE)
            binding.ctoBtn.unSelect()
            binding.ctbBtn.select()

            // Re-reads brightness from the coarse bar, which updateUi keeps equal to INT_NUM;
            // INT_UNIT_NUM is left unchanged.
            INT_NUM = binding.intSeekBar.getProgress()
            CCT_NUM = ctbCct[indexCtb] / 100

            isSetCCT = true

            CommandTimer.needUpdate = true
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
        // Switches to CTO the same way, but posts UPDAT_UI after 200 ms instead of at once.
        binding.ctoBtn.setOnClickListener {
            LIGHT_TYPE = 1 // cto
            binding.gelTypeText.setText(getString(R.string.rgb_colorkelvin_cto))
            binding.ctbBtn.unSelect()
            binding.ctoBtn.select()
            binding.ctbWheel.setVisibility(View.GONE)
            binding.ctoWheel.setVisibility(View.VISIBLE)

            // cto
            binding.ctoBtn.select()
            binding.ctbBtn.unSelect()

            INT_NUM = binding.intSeekBar.getProgress()
            CCT_NUM = ctoCct[indexCto] / 100

            isSetCCT = true
            CommandTimer.needUpdate = true
            mUiHandler.sendEmptyMessageDelayed(UPDAT_UI, 200)
        }
    }

    /**
     * Only LIGHT_TYPE 0 and 1 are handled; any other value leaves CCT_NUM unchanged.
     */
    private fun resetCCT_NUM() {
        if (LIGHT_TYPE == 0) {
            CCT_NUM = ctbCct[indexCtb] / 100
        } else if (LIGHT_TYPE == 1) {
            CCT_NUM = ctoCct[indexCto] / 100
        }
    }

    /**
     * 保存录制效果
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun saveEffect(colorKelvinName: String) {
        // Does nothing when no devices are selected. Otherwise it stores the live values twice, as
        // the CCTJson effect string and as the CctDataBean colorCct string, then saves the record.
        if (mCurrentSelcetDevices.size == 0) {
            return
        }
        val lightEffect = UserLightEffect()
        lightEffect.collectName = colorKelvinName
        lightEffect.userEmail = App.getInstance().user.email
        lightEffect.groupType = "y,1"

        lightEffect.type = 16
        val dev = RgbMainContrlFragment.currentDev
        val bean: CctDataBean
        // With no current device, the record stores fanMode 0.
        val fanMode = dev?.fanMode ?: 0

        bean = CctDataBean(INT_NUM, CCT_NUM, LIGHT_TYPE, indexCto, indexCtb, INT_UNIT_NUM, fanMode)

        // Only GM state 2 records GM_NUM; other states record -1, which initFavData treats as
        // keeping the current GM_NUM.
        if (mGMState == 2) {
            lightEffect.effectString = JsonUtils.getJsonString(CCTJson(INT_NUM, CCT_NUM, GM_NUM, bean.cctViewType, dimmingCurveType, bean.fanMode,
                "WRITE_DAY", LIGHT_TYPE, indexCtb, indexCto, INT_UNIT_NUM, true))
        } else {
            lightEffect.effectString = JsonUtils.getJsonString(CCTJson(INT_NUM, CCT_NUM, -1, bean.cctViewType, dimmingCurveType, bean.fanMode,
                "WRITE_DAY", LIGHT_TYPE, indexCtb, indexCto, INT_UNIT_NUM, false))
        }

        lightEffect.colorCct = JsonUtils.getCctBeanToJson(bean)

        lightEffect.dataTime = System.currentTimeMillis()
        lightEffect.topTime = System.currentTimeMillis()

        // Marks records that were made in a demo scene.
        lightEffect.isFromDemo = App.getInstance().currentScene.isDemoScene
        lightEffect.save()
    }

    /**
     * Like saveEffect, but also records the selected devices as comma-joined MAC and nickname
     * strings, and always stores GM_NUM in the favorite string.
     */
    private fun saveFavorites(colorKelvinName: String) {
        if (mCurrentSelcetDevices.size == 0) {
            return
        }
        val lightFavorites = UserLightFavorites()
        lightFavorites.collectName = colorKelvinName
        lightFavorites.userEmail = App.getInstance().user.email
        val macBuffer = StringBuilder()
        val nameBuffer = StringBuilder()
        for (bleDevice in mCurrentSelcetDevices) {
            macBuffer.append(bleDevice.mac).append(",")
            nameBuffer.append(bleDevice.nickName).append(",")
        }
        // Removes the trailing comma, so "A,B," becomes "A,B". The size check above ensures both
        // builders hold at least one entry here.
        macBuffer.delete(macBuffer.length - 1, macBuffer.length)
        nameBuffer.delete(nameBuffer.length - 1, nameBuffer.length)
        lightFavorites.devicesMac = macBuffer.toString()
        lightFavorites.devicesName = nameBuffer.toString()
        lightFavorites.groupType = "y,1"

        lightFavorites.type = 16
        val dev = RgbMainContrlFragment.currentDev
        val bean: CctDataBean
        val fanMode = dev?.fanMode ?: 0

        bean = CctDataBean(INT_NUM, CCT_NUM, LIGHT_TYPE, indexCto, indexCtb, INT_UNIT_NUM, fanMode)

        lightFavorites.favoriteString = JsonUtils.getJsonString(CCTJson(INT_NUM, CCT_NUM, GM_NUM, bean.cctViewType, dimmingCurveType, bean.fanMode,
            "WRITE_DAY", LIGHT_TYPE, indexCtb, indexCto, INT_UNIT_NUM, false))
        lightFavorites.colorCct = JsonUtils.getCctBeanToJson(bean)
        lightFavorites.dataTime = System.currentTimeMillis()
        lightFavorites.topTime = System.currentTimeMillis()
        lightFavorites.save()
    }

    /**
     * Sends the live values to the lights, choosing the path by isHaveGroupGone first, then
     * isHaveGroup, then the single-device case. It clears isSetINT, isSetCCT and fromEffect at the
     * end.
     */
    private fun setDataToMcu() {
        LogUtils.d("展示参数 -----$mCurrentSelcetDevices")
        Log.e(TAG, "isGroupGone--->$isHaveGroupGone---isGroup---$isHaveGroup")
        // Partial group: each selected device is handled by its own command type.
        if (isHaveGroupGone) {
            LogUtils.e(mCurrentSelcetDevices)

            var index = 0 // 主设备的编组命令只发送一次
            for (bleDevice in mCurrentSelcetDevices) {
                // Type 2 devices share a single five-value group command sent through the master
                // device, and only when mInfinityDeviceList is non-empty.
                if (DeviceConfigUtil.getCommandType(bleDevice.lightType) == 2) {
                    if (index == 0) {
                        val data = intArrayOf(INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM)
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 5, 135, viewModel.mainFragment!!
                                .mCurrentCH, data), App.getInstance().user.masterDevice)
                        }
                        index = 1
                    }
                } else if (DeviceConfigUtil.getCommandType(bleDevice.lightType) == 1) {
                    val data = intArrayOf(INT_NUM, CCT_NUM, GM_NUM)
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGBLightValue(135, 3, data), bleDevice
                    )

                } else {
                    val dataLollipop = intArrayOf(INT_NUM, CCT_NUM)
                    LogUtils.e("设置参数 $INT_NUM, $CCT_NUM")
                    // Type 0 devices get the split two-write path; any other type gets a single
                    // two-value command.
                    if (DeviceConfigUtil.getCommandType(bleDevice.lightType) == 0) {
                        sendDataByOldDeviceSplit(dataLollipop, bleDevice)
                    } else {
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setRGBLightValue(135, 2, dataLollipop),
                            bleDevice
                        )
                    }
                }
            }
        } else if (isHaveGroup) {
            LogUtils.d(viewModel.mainFragment!!.mCurrentCH)
            Log.e(TAG,"viewModel.mainFragment.mCurrentCH---->${viewModel.mainFragment!!.mCurrentCH}")
            // A mCurrentCH of -1 gives old devices split writes and all new devices one shared
            // five-value write; other channels take the branch below.
            if (viewModel.mainFragment!!.mCurrentCH == -1) {
                val dataLollipop = intArrayOf(INT_NUM, CCT_NUM)
                Log.e(TAG, "mCurrentSelcetDevices---->$mCurrentSelcetDevices")
                val oldBleDevices = BleDeviceFilter.getOldBleBleDevice(mCurrentSelcetDevices)
                val newBleDevices = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices)
                for (bleDevice in oldBleDevices) {
                    LogUtils.e("老设备协议$bleDevice")
                    sendDataByOldDeviceSplit(dataLollipop, bleDevice)
                }
                // Skips the write when the group holds only old devices.
                if (!newBleDevices.isEmpty()) {
                    val dataBest = intArrayOf(INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM)
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, dataBest), newBleDevices)
                }
            } else {
                val dataBest = intArrayOf(INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM)
                //子集的老设备按照老设备适配
                val sonOld = BleDeviceFilter.getOldBleBleDevice(mCurrentSelcetDevices)
                // The split path reads only the first two entries, so passing the five-value array
                // sends the same brightness and CCT as the two-value one would.
                for (bleDevice in sonOld) {
                    LogUtils.e("老设备协议$bleDevice")
                    sendDataByOldDeviceSplit(dataBest, bleDevice)
                }

                //0x87 新老混组命令  灯箱命令控制
                val sonNew = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices)
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 4, dataBest), sonNew)
                // 有Infinity设备时，再通过主设备发送编组命令
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                    Log.e(TAG, "master------->" + App.getInstance().user.masterDevice)
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 5, 135, viewModel.mainFragment!!
                        .mCurrentCH, dataBest), App.getInstance().user.masterDevice)
                }
            }
        } else {
            LogUtils.d(mCurrentSelcetDevices)
            // Single device: a first device with a MAC is required. Returning here leaves isSetINT
            // and isSetCCT unchanged, so the next send still includes both values.
            if (mCurrentSelcetDevices.size == 0 || mCurrentSelcetDevices.get(0).mac == null) {
                return
            }
            val localDevice = LightDataHelper.getDeviceByMac(mCurrentSelcetDevices.get(0).mac)
            if (viewModel.mainFragment!!.isRBG1In) {
                // Slot 3 stays 0 in this array and in dataBest below; the group arrays put
                // dimmingCurveType there.
                val data = IntArray(5)
                data[0] = INT_NUM
                data[1] = CCT_NUM
                data[2] = GM_NUM
                data[4] = INT_UNIT_NUM
                Log.e(TAG, "master------->" + App.getInstance().user.masterDevice)
                // Sent through the master device with the target's MAC, and only when
                // mInfinityDeviceList is non-empty and the device is found locally.
                if (App.getInstance().user.mInfinityDeviceList != null && !App.getInstance().user.mInfinityDeviceList.isEmpty() && localDevice != null) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(144, 5, 135, data, localDevice.deviceMac), App.getInstance().user.masterDevice)
                }
            } else {
                // Command type 0 gets split writes and type 1 with GM gets five values. Everything
                // else, including a device not found locally, gets two values.
                if (localDevice != null && DeviceConfigUtil.getCommandType(localDevice!!.deviceType) == 0) {
                    //老设备下发两条命令
                    val dataLollipop = intArrayOf(INT_NUM, CCT_NUM)
                    val device = mCurrentSelcetDevices.get(0)
                    sendDataByOldDeviceSplit(dataLollipop, device)
                } else if (localDevice != null && DeviceConfigUtil.getCommandType(localDevice!!.deviceType) == 1
                    && DeviceConfigUtil.haveGM(localDevice!!.deviceType)
                ) {
                    val dataBest = IntArray(5)
                    dataBest[0] = INT_NUM
                    dataBest[1] = CCT_NUM
                    dataBest[2] = GM_NUM
                    dataBest[4] = INT_UNIT_NUM
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGBLightValue(135, 5, dataBest),
                        mCurrentSelcetDevices
                    )
                } else {
                    val dataLollipop = intArrayOf(INT_NUM, CCT_NUM)
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGBLightValue(135, 2, dataLollipop),
                        mCurrentSelcetDevices
                    )
                }
            }
        }
        // Cleared after each completed send, so the next split send includes only the values
        // changed since then.
        isSetINT = false
        isSetCCT = false
        fromEffect = false
    }

    /**
     * Sends brightness and CCT as two single-value writes posted to the handler, 200 ms apart when
     * both are due. fromEffect adds 200 ms up front: with both flags set, the writes go out at 200
     * and 400 ms after stored data is loaded, or at 0 and 200 ms otherwise. The flags are read
     * now, before setDataToMcu clears them.
     */
    private fun sendDataByOldDeviceSplit(data: IntArray, device: BleDevice) {
        val delaytime = (if (fromEffect) 200 else 0).toLong()
        if (isSetINT) {
            mUiHandler.postDelayed(
                {
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setLightValue(130, 1, data[0]), device)
                },
                delaytime
            )
        }
        // When only CCT is due, its write takes the first slot instead of waiting.
        if (isSetCCT) {
            if (isSetINT) {
                mUiHandler.postDelayed(
                    {
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setLightValue(131, 1, data[1]), device)
                    },
                    delaytime + 200
                )
            } else {
                mUiHandler.postDelayed(
                    {
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setLightValue(131, 1, data[1]), device)
                    },
                    delaytime
                )
            }
        }
    }

    var sendDcDataRunnable: Runnable = Runnable {
        setDimmingCurveCommand()
    }

    /**
     * Sends the first two values with dimmingCurveType to the first selected device's locally
     * stored MAC, so it needs a non-empty device list.
     */
    private fun setDimmingCurveCommand() {
        if (!isSupportDC) {
            return
        }
        val data = intArrayOf(INT_NUM, CCT_NUM)
        val deviceMac = LightDataHelper.getDeviceByMac(mCurrentSelcetDevices.get(0).mac).deviceMac
        BleDeviceControl.getInstance().sendCurveType(data, deviceMac, dimmingCurveType)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setState(isControl: Boolean) {
        // With control off, the content fades to 0.4 alpha and every input is disabled; both
        // wheels also receive the same flag through setMove.
        val alp = if (isControl) 1.0f else 0.4f
        binding.contentLayout.setAlpha(alp)
        binding.ctbWheel.setEnabled(isControl)
        binding.ctoWheel.setEnabled(isControl)
        binding.ctbWheel.setFocusable(isControl)
        binding.ctoWheel.setFocusable(isControl)
        binding.ctbWheel.setSelected(isControl)
        binding.ctoWheel.setSelected(isControl)
        binding.ctoBtn.setEnabled(isControl)
        binding.ctbBtn.setEnabled(isControl)
        binding.intAddBtn.setEnabled(isControl)
        binding.intSubBtn.setEnabled(isControl)
        binding.intSeekBar.setEnabled(isControl)
        binding.fineIntAddBtn.setEnabled(isControl)
        binding.fineIntSubBtn.setEnabled(isControl)
        binding.fineIntSeekBar.setEnabled(isControl)

        binding.ctoWheel.setMove(isControl)
        binding.ctbWheel.setMove(isControl)
    }

    @SuppressLint("SetTextI18n")
    private fun updateUi() {
        // Pushes the live values into the widgets and then into the active scene slot. Both bars
        // are set: INT_NUM 53 with INT_UNIT_NUM 7 gives coarse 53, fine 537 and, when isUnit1000
        // is set, the label 53.7%.
        binding.intSeekBar.setProgress(INT_NUM)
        binding.fineIntSeekBar.setProgress(INT_NUM * 10 + INT_UNIT_NUM)

        if (isUnit1000) {
            binding.intText.setText(getString(R.string.relax_brightness) + ": " + INT_NUM + "." + INT_UNIT_NUM + "%")
        } else {
            binding.intText.setText(getString(R.string.relax_brightness) + ": " + INT_NUM + "%")
        }

        if (LIGHT_TYPE == 0) {
            binding.ctbBtn.select()
            binding.ctoBtn.unSelect()
            binding.gelTypeText.setText(getString(R.string.rgb_colorkelvin_ctb))
            binding.ctbWheel.setVisibility(View.VISIBLE)
            binding.ctoWheel.setVisibility(View.GONE)
        } else {
            binding.gelTypeText.setText(getString(R.string.rgb_colorkelvin_cto))
            binding.ctbBtn.unSelect()
            binding.ctoBtn.select()
            binding.ctbWheel.setVisibility(View.GONE)
            binding.ctoWheel.setVisibility(View.VISIBLE)
        }

        binding.ctbWheel.setCurrentPosition(indexCtb)
        binding.ctoWheel.setCurrentPosition(indexCto)


        // This copy keeps dataOne and dataTwo current, so a scene switch or onPause sees what the
        // screen shows.
        if (SCENE_ONE) {
            dataOne.INT_NUM = INT_NUM
            dataOne.CCT_NUM = CCT_NUM
            dataOne.GM_NUM = GM_NUM
            dataOne.ctoOrctbType = LIGHT_TYPE
            dataOne.gelCtoTypePosition = indexCto
            dataOne.gelCtbTypePosition = indexCtb
            dataOne.INT_UNIT_NUM = INT_UNIT_NUM
        } else {
            dataTwo.INT_NUM = INT_NUM
            dataTwo.CCT_NUM = CCT_NUM
            dataTwo.GM_NUM = GM_NUM
            dataTwo.ctoOrctbType = LIGHT_TYPE
            dataTwo.gelCtoTypePosition = indexCto
            dataTwo.gelCtbTypePosition = indexCtb
            dataTwo.INT_UNIT_NUM = INT_UNIT_NUM
        }


    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_color_temperature_film
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Loads a stored record as the live values and flags a full send after 500 ms. A GM value of
     * -1 keeps the current GM_NUM, and fromEffect delays the old-device writes by another 200 ms.
     */
    fun initFavData(cctDataBean: CctDataBean) {//初始化喜爱数据
        Log.e(TAG, "CctDataBean----->3$cctDataBean")

        INT_NUM = cctDataBean.INT_NUM
        CCT_NUM = cctDataBean.CCT_NUM
        INT_UNIT_NUM = cctDataBean.INT_UNIT_NUM
        if (cctDataBean.GM_NUM != -1) {
            GM_NUM = cctDataBean.GM_NUM
        }
        LIGHT_TYPE = cctDataBean.ctoOrctbType
        indexCto = cctDataBean.gelCtoTypePosition
        indexCtb = cctDataBean.gelCtbTypePosition

        CommandTimer.needUpdate = true
        isSetCCT = true
        isSetINT = true
        fromEffect = true
        mUiHandler.sendEmptyMessageDelayed(UPDAT_UI, 500)
    }

    /**
     * Runs on each resume: it reads the GM state, rebuilds the wheels and listeners, forces
     * needUpdate and redraws, then queues the enabled state. It needs viewModel.mainFragment,
     * which onFragmentResume sets just before.
     */
    fun initView() {

        if (isHaveGroup) {
            mGMState = DeviceConfigUtil.getGroupGMState(viewModel.mainFragment!!.groupId)
        } else {
            if (DeviceConfigUtil.haveGM(viewModel.mainFragment!!.deviceMac)) {
                mGMState = 1
            } else {
                mGMState = 0
            }
        }
        initLampData(isTungstenLamp)
        initLister()

        CommandTimer.needUpdate = true
        updateUi()
        mUiHandler.sendEmptyMessage(UPDAT_UI_STATUS)
    }

    /**
     * Loads stored scene data before the base class setup runs.
     */
    override fun initViewObservable() {
        initDataPage()
        super.initViewObservable()
    }

    /**
     * Saves the live values into slot two and makes slot one live. When visible, it moves the
     * wheels and queues a send; when hidden, the values wait for the next updateUi.
     */
    override fun onEffectBtnOne() {
        SCENE_ONE = true
        dataTwo.INT_NUM = INT_NUM
        dataTwo.CCT_NUM = CCT_NUM
        dataTwo.ctoOrctbType = LIGHT_TYPE
        dataTwo.gelCtoTypePosition = indexCto
        dataTwo.gelCtbTypePosition = indexCtb
        dataTwo.INT_UNIT_NUM = INT_UNIT_NUM
        Log.e(TAG, "get onEffectBn_Two-->$dataTwo")
        INT_NUM = dataOne.INT_NUM
        CCT_NUM = dataOne.CCT_NUM
        GM_NUM = dataOne.GM_NUM
        indexCto = dataOne.gelCtoTypePosition
        indexCtb = dataOne.gelCtbTypePosition
        LIGHT_TYPE = dataOne.ctoOrctbType
        INT_UNIT_NUM = dataOne.INT_UNIT_NUM
        if (isViewVisible) {
            CommandTimer.needUpdate = true
            binding.ctbWheel.setCurrentPosition(indexCtb)
            binding.ctoWheel.setCurrentPosition(indexCto)
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
    }

    /**
     * Mirror of onEffectBtnOne: slot one keeps the live values and slot two becomes live.
     */
    override fun onEffectBtnTwo() {
        SCENE_ONE = false
        dataOne.INT_NUM = INT_NUM
        dataOne.CCT_NUM = CCT_NUM
        dataOne.GM_NUM = GM_NUM
        dataOne.ctoOrctbType = LIGHT_TYPE
        dataOne.gelCtoTypePosition = indexCto
        dataOne.gelCtbTypePosition = indexCtb
        dataOne.INT_UNIT_NUM = INT_UNIT_NUM
        Log.e(TAG, "get onEffectBn_One-->$dataOne")
        INT_NUM = dataTwo.INT_NUM
        CCT_NUM = dataTwo.CCT_NUM
        GM_NUM = dataTwo.GM_NUM
        LIGHT_TYPE = dataTwo.ctoOrctbType
        indexCto = dataTwo.gelCtoTypePosition
        indexCtb = dataTwo.gelCtbTypePosition
        INT_UNIT_NUM = dataTwo.INT_UNIT_NUM
        if (isViewVisible) {
            CommandTimer.needUpdate = true
            binding.ctbWheel.setCurrentPosition(indexCtb)
            binding.ctoWheel.setCurrentPosition(indexCto)
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
    }

    /**
     * The saved name comes from LIGHT_TYPE and the wheel labels at the current indexes, not from
     * the argument, and saving happens only while the page is visible.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onFavoriteBtnClick(colorKelvinName: String?) {
        if (isViewVisible) {
            saveEffect(LightDataHelper.getEffectUsefulName(LightDataHelper.getCCTCollectNameGel(LIGHT_TYPE, dataB[indexCtb], dataO[indexCto])))
        }
    }

    /**
     * Sets viewModel.mainFragment from the parent fragment before initView, which depends on it.
     */
    override fun onFragmentResume() {
        isFragmentResume = true
        viewModel.mainFragment = parentFragment as RgbMainContrlFragment?
        initView()
    }

    override fun onFragmentPause() {
        CommandTimer.cancelTimer()
    }

    /**
     * Publishes both slots to the static fields on RgbMainContrlFragment so they stay readable
     * after this page pauses.
     */
    override fun onPause() {
        RgbMainContrlFragment.cctCtobDataBean_one = dataOne
        RgbMainContrlFragment.cctCtobDataBean_two = dataTwo
        super.onPause()
    }

    override fun onNotifyCallback() {
    }

    /**
     * Stores the flag and applies it through the handler, which skips it while the fragment is not
     * visible; initView queues it again on resume.
     */
    override fun onSwitchClick(isControl: Boolean) {
        Log.e(TAG, "click onSwitchClick--->$isControl")
        this.isControl = isControl
        mUiHandler.sendEmptyMessage(UPDAT_UI_STATUS)
    }

    override fun onNotifyDate(date: ByteArray?) {
    }

    /**
     * When the page becomes visible after a resume and no stored record is waiting, both values
     * are marked and a send is queued 200 ms later. When fromEffect is set, the send queued by
     * initFavData covers it instead.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isViewVisible: Boolean) {
        Log.e(TAG, "setUserVisibleHint------>$isViewVisible")
        this.isViewVisible = isViewVisible
        if (!fromEffect && isViewVisible && this.isFragmentResume) {
            isSetCCT = true
            isSetINT = true
            fromEffect = false
            CommandTimer.needUpdate = true
            mUiHandler.sendEmptyMessageDelayed(UPDAT_UI, 200)
        }
    }

    /**
     * These converters and getters work on the slot objects themselves, so changes made through
     * the returned beans show up in this page's slots.
     */
    fun getCCTJsonOne(): CCT_CTO_BJson? {
        return FavEffectStringUtil.convertToCCTCtobJson(dataOne)
    }

    fun getCCTJsonTwo(): CCT_CTO_BJson? {
        return FavEffectStringUtil.convertToCCTCtobJson(dataTwo)
    }

    fun getDataBeanOne(): CctDataBean? {
        return dataOne
    }

    fun getDataBeanTwo(): CctDataBean? {
        return dataTwo
    }


}
