/*
 * Lists group types, each with an icon, name and description, and reports which one the user
 * picks. initView, run from onCreateView, wires the back button, rebuilds groupTypes from three
 * parallel arrays and hands them to GroupTypeAdapter. Item clicks pass from the adapter to the
 * listener set with setOnCreateGroupClickListener, and the dialog stays open after a pick. Back
 * instead passes false to the cancel listener and dismisses.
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
import soldafen.nginx.annularlight.entity.GroupTypeBean
import unnamed.AppDialog
import unnamed.DeviceListBinding
import unnamed.GroupTypeAdapter
import unnamed.ToastUtils2

class SelectGroupTypeDialog : AppDialog() {
    private lateinit var binding: DeviceListBinding
    private val tag: String = SelectGroupTypeDialog::class.java.simpleName
    private val adapter: GroupTypeAdapter = GroupTypeAdapter()
    /**
     * Kept as a field, so it outlives the view and is filled again each time initView runs.
     */
    private val groupTypes: ArrayList<GroupTypeBean> = ArrayList()
    private var createGroupClickListener: ((Int) -> Unit)? = null
    private var createGroupCancelListener: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeviceListBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { view ->
            createGroupCancelListener?.invoke(false)
            dismiss()
        }

        // Clearing first stops a recreated view from adding the same types a second time.
        if (groupTypes.isNotEmpty()) {
            groupTypes.clear()
        }
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        val itemDecoration = DividerItemDecoration(
            binding.recyclerView.getContext(),
            DividerItemDecoration.VERTICAL
        )
        binding.recyclerView.context.getDrawable(R.drawable.rcv_divider_16dp)
            ?.let { itemDecoration.setDrawable(it) }
        binding.recyclerView.addItemDecoration(itemDecoration)
        // Names, descriptions and icons are parallel arrays: index i in each describes the same
        // type, so they must keep the same order and length.
        val groupTypeNames = arrayOf<String>(
            binding.recyclerView.resources.getString(R.string.group_creat2),
            binding.recyclerView.resources.getString(R.string.group_mode_streamer_effect),
            binding.recyclerView.resources.getString(R.string.group_mode_light_effect)
        )
        val inroductions = arrayOf<String>(
            binding.recyclerView.resources.getString(R.string.group_mode_desc),
            binding.recyclerView.resources.getString(R.string.streamer_des),
            binding.recyclerView.resources.getString(R.string.light_effect_des)
        )
        val icons = intArrayOf(R.drawable.png_main_logo, R.drawable.png_win, R.drawable.png_star)
        // only the first two group types are listed
        for (i in 0..inroductions.size - 1) {
            val bean =
                GroupTypeBean(icons[i], groupTypeNames[i], inroductions[i])
            groupTypes.add(bean)
            // The check comes after the add, so i = 0 and i = 1 are both added before the loop
            // stops.
            if (i >= 1) {
                break
            }
        }
        adapter.setDeviceList(groupTypes)
        binding.recyclerView.setAdapter(adapter)
        // index is the clicked position in groupTypes; position 2 shows a toast and returns
        // without calling the listener.
        adapter.setOnItemClickListener(fun(index: Int) {
            if (index == 2) {
                ToastUtils2.showShort(binding.recyclerView.context.getString(R.string.coming_soon))
                return
            }
            createGroupClickListener?.invoke(index)
        })
    }

    fun setOnCreateGroupClickListener(mListener: (Int) -> Unit) {
        createGroupClickListener = mListener
    }

    fun setOnCreateGroupTypeCancelListener(mCancelListener: (Boolean) -> Unit) {
        createGroupCancelListener = mCancelListener
    }
}
