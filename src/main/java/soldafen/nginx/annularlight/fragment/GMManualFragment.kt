/*
 * Runs a manual control screen with two rotation toggles that cancel each other, a speed slider
 * and a mask overlay. A click flips the toggle states at once. After 100 ms on the main looper, it
 * tells the view model to turn left or right and updates the mask. Device or cache snapshots enter
 * through syncCorrectParam or syncFromCache and reach syncFromDevice. That method copies the bean
 * into the view model with sending switched off and mirrors its speed, direction and running state
 * onto the views. parentViewModel may arrive before or after the view model exists, so both
 * setParentViewModel and initData copy it across.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils

import soldafen.nginx.annularlight.entity.zy.GM16ManualBean
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel
import soldafen.nginx.annularlight.viewmodel.GMManualViewModel

import unnamed.GMManualBinding

class GMManualFragment : PortraitBaseFragment<GMManualBinding, GMManualViewModel>() {

    /**
     * Kept here until the view model exists, so that initData can hand it over if
     * setParentViewModel ran first.
     */
    private var parentViewModel: GMMainViewModel? = null

    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Set when one toggle switches the other off. While it is set, stop() leaves the mask visible.
     * The delayed command clears it, so it stays true for about 100 ms.
     */
    private var isReverseOperation = false

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = 2131493168

    override fun initVariableId(): Int = 22

    override fun initData() {
        super.initData()
        if (viewModel.parentViewModel == null) {
            viewModel.parentViewModel = parentViewModel
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    /**
     * Showing always applies, but hiding happens only when the bean's mode is 0, so in other modes
     * the mask stays once shown. mGM16ManualBean must already be set, or the !! throws.
     */
    private fun changeMaskLayerWithMode(isShow: Boolean) {
        if (isShow) {
            binding.maskLayer.visibility = View.VISIBLE
        } else if (viewModel!!.mGM16ManualBean!!.mode==0){
            binding.maskLayer.visibility = View.INVISIBLE
        }
    }

    private fun initView() {
        binding.brightnessSeekBar.setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Slider progress is zero-based while the sent speed is one-based: progress 0 sends
            // speed 1, and syncFromDevice subtracts the one again.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel!!.setSpeed(seekBar.progress+1)
            }
        })
        // If the right toggle is active, it is switched off first and the click becomes a
        // reversal. The new state is captured in isRunning before posting, so the delayed runnable
        // sends exactly that value.
        ClickUtils.applySingleDebouncing(binding.iconOne){
            //如果右转圈已经被激活，切换为反转操作
            if (binding.iconTwo.isActivated) {
                isReverseOperation = true
                binding.iconTwo.isActivated = false
            }
            binding.iconOne.isActivated = !binding.iconOne.isActivated
            val isRunning = binding.iconOne.isActivated
            mHandler.postDelayed({
                isReverseOperation = false
                viewModel!!.turnLeft(isRunning)
                changeMaskLayerWithMode(isRunning)
            },100)

        }
        // Mirror of the iconOne handler, with the roles of the two toggles swapped and turnRight
        // as the command.
        ClickUtils.applySingleDebouncing(binding.iconTwo){
            //如果左转圈已经被激活，切换为反转操作
            if (binding.iconOne.isActivated) {
                isReverseOperation = true
                binding.iconOne.isActivated = false
            }
            binding.iconTwo.isActivated = !binding.iconTwo.isActivated
            val isRunning = binding.iconTwo.isActivated
            mHandler.postDelayed({
                isReverseOperation = false
                viewModel!!.turnRight(isRunning)
                changeMaskLayerWithMode(isRunning)
            },100)

        }
    }

    /**
     * May be called before the view model is created; in that case only the field is stored and
     * initData copies it later.
     */
    fun setParentViewModel(parentViewModel: GMMainViewModel) {
        this.parentViewModel = parentViewModel
        if (viewModel != null) {
            viewModel!!.parentViewModel = parentViewModel
        }
    }

    /**
     * Sends an off command only for a toggle that is actually active, so with both inactive
     * nothing is sent and only the mask may change.
     */
    fun stop() {
        if (binding != null) {
            // keep the mask while switching direction
            if (!isReverseOperation){
                binding.maskLayer.visibility = View.INVISIBLE
            }
            LogUtils.e("3537")
            if (binding.iconOne.isActivated){
                binding.iconOne.isActivated = false
                viewModel.turnLeft(false)
            }
            if (binding.iconTwo.isActivated){
                binding.iconTwo.isActivated = false
                viewModel.turnRight(false)
            }
        }
    }



    fun syncCorrectParam(bean: GM16ManualBean) {
        LogUtils.e("同步矫正参数 $bean")
        syncFromDevice(bean)
    }

    /**
     * Views and view model fields are updated immediately, while the view model's own syncData
     * runs 50 ms later on the main looper.
     */
    fun syncFromCache(bean: GM16ManualBean) {
        LogUtils.e("同步缓存 $bean")
        syncFromDevice(bean)
        if (viewModel != null) {
            mHandler.postDelayed({
                viewModel.syncData(bean)
            }, 50)

        }
    }

    /**
     * needSend is false for the whole update, so setting the slider and toggles does not trigger
     * outgoing commands. Without a view model, the mode text is set directly instead.
     */
    fun syncFromDevice(bean: GM16ManualBean) {
        LogUtils.e("同步设备 $bean")
        if (viewModel != null) {
            viewModel.mGM16ManualBean = bean
            // no commands are sent while the device state is applied
            viewModel.needSend = false
            if (bean.mode == 0) {
                viewModel.isConstantMode.set(true)
            } else {
                viewModel.isConstantMode.set(false)
            }
        } else {
            if (bean.mode == 0) {
                binding.modeText.setText(2131755596)
            } else {
                binding.modeText.setText(2131755702)
            }
        }
        // Speed 1 maps to progress 0, and speed 5 to progress 4.
        binding.brightnessSeekBar.progress = bean.speed-1
        if (bean.running) {
            // Direction 0 activates iconOne, and every other value activates iconTwo.
            if (bean.direction == 0) {
                binding.iconOne.isActivated = true
                binding.iconTwo.isActivated = false
            } else {
                binding.iconTwo.isActivated = true
                binding.iconOne.isActivated = false
            }
            changeMaskLayerWithMode(true)
        } else {
            binding.iconOne.isActivated = false
            binding.iconTwo.isActivated = false
            if (viewModel != null) {
                changeMaskLayerWithMode(false)
            } else if (bean.mode == 0) {
                binding.maskLayer.visibility = View.INVISIBLE
            }
        }
        // Re-enables sending only after every view reflects the new bean.
        if (viewModel != null) {
            viewModel.needSend = true
        }
    }

    /**
     * Only a false status acts, by deactivating the toggles; true is ignored.
     */
    fun updateRunningStatus(running: Boolean) {
        if (!running) {
            stop()
        }
    }

    fun updateSlowStatus(resultOne: Int) {
        LogUtils.e(resultOne)
        // The mask is hidden only for the value 4 while neither toggle is active.
        if (resultOne == 4
            &&!binding.iconOne.isActivated
            &&!binding.iconTwo.isActivated
        ) {
            binding.maskLayer.visibility = View.INVISIBLE

        }
    }

}
