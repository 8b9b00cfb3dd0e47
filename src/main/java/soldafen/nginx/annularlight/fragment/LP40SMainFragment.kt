/*
 * Runs a light-control screen. On setup it turns the light on, asks the device for its config, and
 * wires a brightness slider, a position selector and a five-column grid of saved presets. Dragging
 * the slider only updates the label and selector text, and releasing it sends data for all
 * selected positions through the view model. Presets come from stored config or, when none is
 * stored, from defaults. Tapping a preset applies it, and its menu offers rename or remove, each
 * saved through the view model.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Lp40SInfoFav
import soldafen.nginx.annularlight.ui.CustomRadioGroup
import soldafen.nginx.annularlight.ui.Lp40sLightSelectorView
import soldafen.nginx.annularlight.ui.SeekBarControlView
import soldafen.nginx.annularlight.viewmodel.LP40SMainViewModel

import unnamed.AddFavDialog
import unnamed.OnRenameListener
import unnamed.FavLightAdapter
import unnamed.Lp40sMainBinding
import unnamed.PopupWindowHelper
import unnamed.RenameDialog
import com.blankj.utilcode.util.ToastUtils

class LP40SMainFragment() : PortraitBaseFragment<Lp40sMainBinding, LP40SMainViewModel>() {
    private var currentIndex = 0
    private val TAG = "LP40SMainFragment"
    private val mLp40sFavAdapter: FavLightAdapter by lazy { FavLightAdapter() }

    override fun initContentView(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_main_lp40s;
    }

    override fun initVariableId(): Int {
        return 22
    }


    override fun initData() {
        binding.titleText.text = activity?.resources?.getString(R.string.light_value, "50%");
        binding.brightnessSeekBar.setProgress(50)
        // switch the light on first, then query the device config
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.openLight();
        }, 100)
        // Both delays start counting at the same moment, so the config query runs about 200 ms
        // after openLight is posted.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.getLP40SDeviceConfig();
        }, 300)

        setViewState(binding.lightSelector.selectedPositions.isEmpty());

        binding.imageView.setOnClickListener {
            showFavDialog()
        }
        binding.brightnessSeekBar.setOnProgressChangeListener(
            object : SeekBarControlView.OnProgressChangeListener {
                // Fires while dragging, so it passes false and only refreshes the label and
                // selector text without sending anything.
                override fun onProgressChanged(progress: Int, isMoved: Boolean) {
                    setViewValue(progress, false);
                }

                // Only releasing the slider passes true, so the device gets one send per gesture
                // rather than one per step.
                override fun onStopTrackingTouch(progress: Int) {
                    setViewValue(progress, true);
                }
            })
        binding.lightSelector.setOnLp40sSelectorViewListener(object :
            Lp40sLightSelectorView.SelectorViewListener {
            override fun onCheckedChanged(positionsList: List<CustomRadioGroup.Position>?) {
                // Only a non-null empty list disables the brightness controls; a null list counts
                // as enabled.
                setViewState(!(positionsList != null && positionsList.size == 0))
            }
        })


        // Five presets per row.
        binding.presetList.layoutManager =
            GridLayoutManager(binding.presetList.context, 5)
        binding.presetList.adapter = mLp40sFavAdapter


        // Stored presets are loaded into dataConfigList by the view model. Otherwise the defaults
        // are used, and the value becomes null if the fragment has no activity.
        if (viewModel.loadConfig().isNotEmpty() && viewModel.loadConfig().size > 0) {
            viewModel.loadConfigToList();
        } else {
            viewModel.dataConfigList.value =
                activity?.let { ArrayList(viewModel.getDefaultFavorites(it)) }

        }
        // Both preset labels act the same way: the preset is shown on the selector, handed to the
        // view model, and the brightness controls are re-enabled.
        mLp40sFavAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_fav_damaged -> {
                    binding.lightSelector.setFavLightTv(adapter.getItem(position) as Lp40SInfoFav);
                    viewModel.actionFav(adapter.getItem(position) as Lp40SInfoFav);
                    setViewState(true);
                }
                R.id.tv_fav_using -> {
                    binding.lightSelector.setFavLightTv(adapter.getItem(position) as Lp40SInfoFav);
                    viewModel.actionFav(adapter.getItem(position) as Lp40SInfoFav);
                    setViewState(true);
                }
                R.id.tv_preset_more -> {

                    showPopup(view, position);
                }
            }
        }
        // A null list is shown as empty, so the adapter never gets null.
        viewModel.dataConfigList.observe(viewLifecycleOwner, Observer<ArrayList<Lp40SInfoFav>>() {
            mLp40sFavAdapter.setList(it ?: emptyList());
        });

        // Config read back from the device overwrites what the selector shows.
        viewModel.bleLp40sConfig.observe(viewLifecycleOwner, Observer<Lp40SInfoFav>() {
            binding.lightSelector.setFavLightTv(it);
        });
    }

    /**
     * Builds a name from the typed text plus the view model's save index. For example, "Warm" with
     * index 3 becomes "Warm_3". Config is saved only when addConfigItem returns true, but any
     * non-empty input closes the dialog. Empty input shows a toast and keeps the dialog open.
     */
    private fun showFavDialog() {
        val renameDialog = AddFavDialog();
        renameDialog.firstName = App.getInstance().mContext.resources.getString(R.string.new_preset) + "_"
        renameDialog.limitNumber = 20
        renameDialog.onRenameListener = OnRenameListener {
            val finalString = renameDialog.finalName
            if (!TextUtils.isEmpty(finalString)) {
                var infoFav = binding.lightSelector.boxFav;
                // apply returns the same object it was called on, so the name is set on the object
                // boxFav returned, not on a copy.
                infoFav = infoFav.apply {
                    this.name = finalString + "_" + viewModel.getSaveIndex();
                };
                if (viewModel.addConfigItem(infoFav)) {
                    viewModel.saveConfig();
                }
                renameDialog.dismiss()
            } else {
                ToastUtils.showLong(context?.resources?.getString(R.string.can_not_empty))
            }
        }
        renameDialog.show(requireFragmentManager(), AddFavDialog::class.java.simpleName);


    }

    /**
     * Renames the preset in place, then assigns a new ArrayList so the LiveData observers fire and
     * the grid redraws before the config is saved.
     */
    private fun showRenameDialog(position: Int) {
        val initialName = viewModel.dataConfigList.value?.get(position)?.name;
        val renameDialog = RenameDialog();
        renameDialog.setFirstName(initialName);
        renameDialog.setLimitNumber(20);
        renameDialog.setOnRenameListener {
            val finalString = renameDialog.getFinalName()
            val isEmpty = TextUtils.isEmpty(finalString)
            if (!isEmpty) {
                val config = viewModel.dataConfigList.value;
                val item = config?.get(position);
                item?.name = finalString
                viewModel.dataConfigList.value = ArrayList(config);
                viewModel.saveConfig();
                renameDialog.dismiss()
            } else {
                ToastUtils.showLong(context?.resources?.getString(R.string.can_not_empty))
            }
        }
        renameDialog.show(requireFragmentManager(), RenameDialog::class.java.simpleName);
    }

    /**
     * Disabled state is shown as half opacity on the title and slider, and the slider stops taking
     * input.
     */
    fun setViewState(isEnable: Boolean) {
        if (isEnable) {
            binding.titleText.alpha = 1.0f
            binding.brightnessSeekBar.alpha = 1.0f
            binding.brightnessSeekBar.setEnable(true)
        } else {
            binding.titleText.alpha = 0.5f
            binding.brightnessSeekBar.alpha = 0.5f
            binding.brightnessSeekBar.setEnable(false)
        }
    }

    /**
     * isUp is true only from onStopTrackingTouch, so only a finished drag reaches sendData.
     */
    fun setViewValue(value: Int, isUp: Boolean) {

        binding.titleText.text = activity?.resources?.getString(R.string.light_value, "$value%")
        binding.lightSelector.setLightTv(value)
        if (isUp) {
            viewModel.sendData(binding.lightSelector.allSelectedPositions);
        }
    }


    /**
     * Inflates a menu anchored to the tapped preset. Every option closes the popup, and removal
     * saves only when removeConfigItem reports success.
     */
    fun showPopup(v: View, position: Int) {
        PopupWindowHelper.getInstance()
            .showPopupWindow(activity, v, R.layout.pop_rename) { view, window ->

                val renameTv = view?.findViewById<AppCompatTextView>(R.id.tv_pop_rename)
                val removeTv = view?.findViewById<AppCompatTextView>(R.id.tv_pop_remove)
                val dismissTv = view?.findViewById<AppCompatTextView>(R.id.tv_pop_dismiss)
                renameTv?.setOnClickListener {
                    showRenameDialog(position);
                    window?.dismiss()
                }
                removeTv?.setOnClickListener {
                    if (viewModel.removeConfigItem(position)) {
                        viewModel.saveConfig();
                    }
                    window?.dismiss()
                }
                dismissTv?.setOnClickListener { window?.dismiss() }
            }
    }


}
