/*
 * Lists scenes from dataList, each row showing a name, device and group counts and a more button,
 * with a distinct look for demo scenes. Rows report taps on the card and on the more icon as
 * positions through two optional listeners. dataList is public, so callers replace or edit it and
 * refresh the adapter themselves.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene

class SceneListAdapter : RecyclerView.Adapter<SceneListAdapter.SceneViewHolder>() {

    private var onItemClickListener: ((position: Int) -> Unit)? = null
    private var onItemMoreClickListener: ((position: Int) -> Unit)? = null
    var dataList: ArrayList<SoldafenScene> = ArrayList()


    class SceneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val clContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        private val tvDemoTips: TextView = itemView.findViewById(R.id.tv_demo_tips)
        private val tvSceneName: TextView = itemView.findViewById(R.id.tv_scene_name)
        private val tvDeviceNum: TextView = itemView.findViewById(R.id.tv_device_num)
        private val tvGroupNum: TextView = itemView.findViewById(R.id.tv_group_num)
        private val ivMore: ImageView = itemView.findViewById(R.id.iv_more)

        // Fills one row and wires both click listeners. Every view property is set in both
        // branches, because the holder may be reused from a row of the other kind.
        fun setData(
            data: SoldafenScene,
            itemListener: View.OnClickListener,
            moreListener: View.OnClickListener
        ) {
            clContainer.setOnClickListener(itemListener)
            // Demo scenes show a fixed string resource instead of their stored name.
            if (data.isDemoScene)
                tvSceneName.text = itemView.resources.getString(2131756669)
           else tvSceneName.text = data.sceneName
            // Both counts go in as format arguments to their string resources, so they are set
            // even when they are hidden below.
            tvDeviceNum.text = itemView.resources.getString(2131756674, data.deviceNum)
            tvGroupNum.text = itemView.resources.getString(2131756688, data.groupNum)
            if (data.isDemoScene) {
                clContainer.setBackgroundResource(2131231617)
                tvDemoTips.visibility = View.VISIBLE
                tvDeviceNum.visibility = View.GONE
                tvGroupNum.visibility = View.GONE
                // The name's top margin is rewritten on each bind, 22 dp here and 16 dp for normal
                // rows. The params are assigned back so that the change takes effect.
                val layoutParams = tvSceneName.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = SizeUtils.dp2px(22.0f)
                tvSceneName.layoutParams = layoutParams
            } else {
                // The card background depends on the device count: one resource for a count above
                // zero, another for zero or less.
                if (data.deviceNum > 0)
                    clContainer.setBackgroundResource(2131231630)
                else clContainer.setBackgroundResource(2131231631)
                tvDemoTips.visibility = View.GONE
                tvDeviceNum.visibility = View.VISIBLE
                tvGroupNum.visibility = View.VISIBLE
                val layoutParams = tvSceneName.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = SizeUtils.dp2px(16.0f)
                tvSceneName.layoutParams = layoutParams
            }
            ivMore.setOnClickListener(moreListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        // Inflated without attaching to the parent, since RecyclerView adds the row itself.
        val binding = ConstraintBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val view: View = binding.root
        return SceneViewHolder(view)
    }

    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
        // The lambdas capture the position at bind time and call each listener only if it is set.
        holder.setData(dataList[position], {
            onItemClickListener?.invoke(position)
        }, {
            onItemMoreClickListener?.invoke(position)
        })
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnItemClickListener(onItemClickListener: ((position: Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemMoreClickListener(onItemMoreClickListener: ((position: Int) -> Unit)?) {
        this.onItemMoreClickListener = onItemMoreClickListener
    }
}
