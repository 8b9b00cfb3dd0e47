/*
 * Lists UserLightFavorites entries by name and supports a choice mode in which each row shows a
 * check icon that can be ticked. Checked state lives in checkIdArray, keyed by each entry's id
 * rather than its position, so it follows the entry and not the row. Setting choiceMode, checkAll
 * and uncheckAll rebind every row. A tick made on a row instead updates checkIdArray directly and
 * fires the checked-change callback. getSelectionIdList reads back the ticked ids of the current
 * entries. Outside choice mode, taps on the row and on the more icon go to position callbacks.
 */
package soldafen.nginx.annularlight.ui.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import soldafen.nginx.annularlight.R
import unnamed.RecyclerItemSceneCollectionBinding
import unnamed.UserLightFavorites

class SceneCollectionAdapter : RecyclerView.Adapter<SceneCollectionAdapter.SceneCollectionViewHolder>() {

    private var onItemClickListener: ((Int) -> Unit)? = null

    private var onItemMoreClickListener: ((Int) -> Unit)? = null

    private var onCheckedChangeListener: (() -> Unit)? = null

    var dataList: ArrayList<UserLightFavorites> = arrayListOf()

    /**
     * Ids never stored read as false; ids of entries no longer in dataList stay stored but are
     * ignored by getSelectionIdList.
     */
    var checkIdArray = SparseBooleanArray()

    /**
     * The setter rebinds every row so each holder picks up the new mode and the click handlers see
     * it.
     */
    var choiceMode: Boolean = false
        set(value) {
            field = value
            notifyItemRangeChanged(0, dataList.size)
        }

    fun setOnItemClickListener(function: (Int) -> Unit) {
        onItemClickListener = function
    }

    fun setOnItemMoreClickListener(function: (Int) -> Unit) {
        onItemMoreClickListener = function
    }

    fun setOnCheckedChangeListener(function: () -> Unit) {
        onCheckedChangeListener = function
    }

    /**
     * Check All.
     */
    fun checkAll() {
        for (i in dataList.indices) {
            // For example, entries with ids 5 and 9 both map to true after this loop.
            checkIdArray.put(dataList[i].id, true)
        }
        notifyItemRangeChanged(0, dataList.size)
    }

    /**
     * Uncheck All.
     */
    fun uncheckAll() {
        for (i in dataList.indices) {
            // Writing false has the same effect on later reads as removing the key.
            checkIdArray.put(dataList[i].id, false)
        }
        notifyItemRangeChanged(0, dataList.size)
    }

    /**
     * Get selection id list.
     *
     * @return Selection id list.
     */
    fun getSelectionIdList(): List<Int> {
        if (dataList.isEmpty()) {
            return arrayListOf()
        }
        val selectionIdList = arrayListOf<Int>()
        for (i in dataList.indices) {
            // The result follows dataList order, not the order in which items were ticked.
            if (checkIdArray.get(dataList[i].id)) {
                selectionIdList.add(dataList[i].id)
            }
        }
        return selectionIdList
    }

    class SceneCollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes construction fail at once if the layout has no cl_container.
         */
        private val container = itemView.findViewById<ConstraintLayout>(R.id.cl_container)!!

        private val checkedIcon: ImageView = itemView.findViewById(R.id.iv_checked)

        private val collectionName: TextView = itemView.findViewById(R.id.tv_scene_collection_name)

        private val moreIcon: ImageView = itemView.findViewById(R.id.iv_more)

        fun setData(
            data: UserLightFavorites,
            choiceMode: Boolean,
            isChecked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
            onItemClick: () -> Unit,
            onItemMoreClick: () -> Unit
        ) {
            // The cast requires the container's parent to be a ConstraintLayout.
            val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
            if (choiceMode) {
                // dp2px converts 8 dp to pixels for the screen density.
                layoutParams.marginStart = SizeUtils.dp2px(8.0f)
                checkedIcon.visibility = View.VISIBLE
            } else {
                layoutParams.marginStart = SizeUtils.dp2px(0.0f)
                checkedIcon.visibility = View.GONE
            }
            // Reassigning the params makes the view request a layout with the new margin.
            container.layoutParams = layoutParams

            // Restored from checkIdArray on every bind, since holders are reused for other
            // entries.
            checkedIcon.isActivated = isChecked
            // Toggles the icon locally, then reports the new value; the adapter's lambda writes it
            // into checkIdArray.
            checkedIcon.setOnClickListener {
                checkedIcon.isActivated = !checkedIcon.isActivated
                onCheckedChange(checkedIcon.isActivated)
            }
            container.setOnClickListener {
                // choiceMode is the value captured at bind; the mode setter rebinds all rows, so
                // this check stays current.
                if (choiceMode) {
                    checkedIcon.isActivated = !checkedIcon.isActivated
                    onCheckedChange(checkedIcon.isActivated)
                } else {
                    // The container stays activated for 1000 ms as a short highlight, then a
                    // posted task clears it.
                    container.isActivated = true
                    container.postDelayed({ container.isActivated = false }, 1000)
                    onItemClick()
                }
            }
            collectionName.text = data.collectName
            moreIcon.setOnClickListener {
                // In choice mode the more icon does nothing.
                if (!choiceMode) {
                    onItemMoreClick()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: SceneCollectionViewHolder, position: Int) {
        val data = dataList[position]
        holder.setData(
            data = data,
            choiceMode = choiceMode,
            isChecked = checkIdArray.get(data.id),
            onCheckedChange = { isChecked: Boolean ->
                checkIdArray.put(data.id, isChecked)
                onCheckedChangeListener?.invoke()
            },
            onItemClick = { onItemClickListener?.invoke(position) },
            onItemMoreClick = { onItemMoreClickListener?.invoke(position) }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneCollectionViewHolder {
        val binding = RecyclerItemSceneCollectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SceneCollectionViewHolder(binding.root)
    }

    override fun getItemCount(): Int = dataList.size
}
