/*
 * Shows devices as checkable rows and returns the checked ones to the host. The host fills the
 * list with setDeviceList, which keeps only devices that DeviceConfigUtil.supportGroup accepts and
 * narrows it further when type is 1. initView hands that list to SelectDeviceAdapter when the view
 * is built, so it should be filled before the dialog is shown. The adapter's checked count enables
 * the confirm control, which passes adapter.getResultList() to the confirm listener and dismisses.
 */
package soldafen.nginx.annularlight.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.ui.adapter.SelectDeviceAdapter
import unnamed.AppDialog
import unnamed.DeviceConfigUtil
import unnamed.DeviceTypeUtil
import unnamed.ItemViewBinding
import unnamed.LightDevice2
import unnamed.ToastUtils2

class SelectDeviceDialog(type: Int) : AppDialog() {
    private lateinit var binding: ItemViewBinding
    private val deviceList = arrayListOf<LightDevice2>()
    private var cancelListener: (() -> Unit)? = null
    private var confirmListener: ((List<LightDevice2>) -> Unit)? = null
    private val adapter: SelectDeviceAdapter = SelectDeviceAdapter()
    /**
     * Assigned from the constructor parameter in the init block and read by setDeviceList,
     * initView and the confirm click.
     */
    val type: Int
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ItemViewBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
    }

    private fun initView() {
        adapter.setGroupType(type)
        // For type 1 the control that calls adapter.check() is hidden; for other types it is
        // shown.
        if (type == 1) {
            binding.remarkText.visibility = View.GONE
        } else {
            binding.remarkText.visibility = View.VISIBLE
        }
        // urlText is the confirm control: with 0 rows checked it is disabled, and it becomes
        // enabled once 1 or more are checked.
        adapter.setOnCheckNumChangeListener { checkNum ->
            binding.urlText.setEnabled(
                checkNum > 0
            )
        }
        binding.rssiText.setHasFixedSize(true)
        val animator: SimpleItemAnimator = binding.rssiText.getItemAnimator() as SimpleItemAnimator
        // Turning change animations off means rows redrawn after a check change do not play a
        // change animation.
        animator.supportsChangeAnimations = false
        binding.rssiText.setLayoutManager(LinearLayoutManager(requireContext()))
        val itemDecoration = DividerItemDecoration(
            binding.rssiText.getContext(),
            DividerItemDecoration.VERTICAL
        )
        val drawable = binding.rssiText.getContext().getDrawable(R.drawable.rcv_divider_16dp)
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        binding.rssiText.addItemDecoration(itemDecoration)
        adapter.showGroupName = true
        // The same deviceList instance is passed in, so it holds whatever setDeviceList put there
        // before the view was created.
        adapter.setDeviceList(deviceList)
        binding.rssiText.setAdapter(adapter)
    }

    private fun initEvent() {
        binding.checkIcon.setOnClickListener(View.OnClickListener {
            cancelListener?.invoke()
            dismiss()
        })
        binding.remarkText.setOnClickListener(View.OnClickListener { adapter.check() })
        binding.urlText.setOnClickListener(View.OnClickListener {
            // type 1 needs more than one selected device
            if (type == 1) {
                // With 1 row checked a toast is shown and the dialog stays open; with 2 or more
                // the list is sent and the dialog closes.
                if (adapter.getResultList().size > 1) {
                    confirmListener?.invoke(adapter.getResultList())
                    dismiss()
                } else {
                    ToastUtils2.showShort(getString(R.string.please_select_3_lamps_at_least))
                }
            } else {
                confirmListener?.invoke(adapter.getResultList())
                dismiss()
            }
        })
    }

    fun setDeviceList(list: List<LightDevice2>) {
        // Clearing first makes each call replace the list instead of adding to it.
        this.deviceList.clear()
        for (device in list) {
            if (DeviceConfigUtil.supportGroup(device.deviceType)) {
                // type 1 only takes devices that support the streamer effect
                if (type == 1) {
                    if (DeviceTypeUtil.isSupportStreamerEffect(device.deviceType)) {
                        this.deviceList.add(device)
                    }
                } else {
                    this.deviceList.add(device)
                }
            }
        }
    }

    fun setOnCancelListener(function: () -> Unit) {
        this.cancelListener = function
    }

    fun setOnConfirmListener(function: (List<LightDevice2>) -> Unit) {
        this.confirmListener = function
    }

    init {
        this.type = type
    }
}
