/*
 * Shows a list of ShootingDetail entries in a RecyclerView. The last position uses its own layout
 * and holder type. getItemViewType returns 1 for the last item and 0 for all others, and
 * onCreateViewHolder picks the layout from that value. onBindViewHolder fills the same fields for
 * either holder: serial number, a type label with its icon, and the count. The adapter reads the
 * list it was given on every call.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.ShootingDetail

class ShootingDetailAdapter(private val context: Context, private val shootingDetails: List<ShootingDetail>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Points to the row view inflated most recently; each onCreateViewHolder call replaces it.
     */
    private var currentView: View? = null

    //子项View（数据项）的类型,有几种数据类型就要有几个TypeCount
    override fun getItemViewType(position: Int): Int {
        // With size 5, position 4 gives 1 and positions 0–3 give 0. With a single item, position 0
        // is the last one and gets type 1.
        return when (position) {
            shootingDetails.size - 1 -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val gradientDrawable = GradientDrawable()
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(8.0f).toFloat())
        if (holder is DetailViewHolder)
        {
            val vh: DetailViewHolder = holder
            vh.tvDetailCount.text = shootingDetails[position].serialNum.toString()
            // Type 1 is shown as automatic shooting; any other value gets the shutter label and
            // icon.
            if (shootingDetails[position].type == 1){
                vh.tvDetailType.text = context.resources.getString(R.string.StopWatchRecord_Auto_Number)
                vh.ivDetailType.setImageResource(R.drawable.ic_auto_shoot)
            } else {
                vh.tvDetailType.text = context.resources.getString(R.string.StopWatchRecord_Shoot_Number)
                vh.ivDetailType.setImageResource(R.drawable.ic_shutter)
            }
            vh.tvDetailNum.text = shootingDetails[position].number.toString()

        }else if (holder is LastDetailViewHolder){
            // Filled exactly like the branch above; only the row layout is different.
            val vh: LastDetailViewHolder = holder
            vh.tvDetailCount.text = shootingDetails[position].serialNum.toString()
            if (shootingDetails[position].type == 1){
                vh.tvDetailType.text = context.resources.getString(R.string.StopWatchRecord_Auto_Number)
                vh.ivDetailType.setImageResource(R.drawable.ic_auto_shoot)
            } else {
                vh.tvDetailType.text = context.resources.getString(R.string.StopWatchRecord_Shoot_Number)
                vh.ivDetailType.setImageResource(R.drawable.ic_shutter)
            }
            vh.tvDetailNum.text = shootingDetails[position].number.toString()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 0 inflates item_record; any other type inflates item_record_last.
        val holder = if (viewType == 0){
            currentView = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false)
            DetailViewHolder(
                currentView!!
            )
        } else {
            currentView = LayoutInflater.from(context).inflate(R.layout.item_record_last, parent, false)
            LastDetailViewHolder(
                currentView!!
            )
        }
        return holder
    }

    override fun getItemCount(): Int {
        // Every entry gets a row, and the last row uses the last-row layout.
        return shootingDetails.size
    }

    /**
     * Looks up its views once, when the holder is created; each ID must exist in item_record, or a
     * non-null property gets null and this throws.
     */
    inner class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDetailCount: TextView = itemView.findViewById(R.id.tv_detail_count)
        var tvDetailNum: TextView = itemView.findViewById(R.id.tv_detail_num)
        var tvDetailType: TextView = itemView.findViewById(R.id.tv_detail_type)
        var ivDetailType: ImageView = itemView.findViewById(R.id.iv_detail_type)
        /**
         * Only the regular row looks up these two views; the last-row holder does not have them.
         */
        var viewLine1: View = itemView.findViewById(R.id.view_line_1)
        var viewLine2: View = itemView.findViewById(R.id.view_line_2)
    }

    /**
     * Holder for the final row; item_record_last must contain these four IDs.
     */
    inner class LastDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDetailCount: TextView = itemView.findViewById(R.id.tv_detail_count)
        var tvDetailNum: TextView = itemView.findViewById(R.id.tv_detail_num)
        var tvDetailType: TextView = itemView.findViewById(R.id.tv_detail_type)
        var ivDetailType: ImageView = itemView.findViewById(R.id.iv_detail_type)
    }

}
