/*
 * Shows each ColorPaper as a card tinted by ColorUtil.getColorInt, with its name, number and a hue
 * and saturation line. The owner supplies its list through setDataList and a click callback. A tap
 * reports the row position, which the owner looks up in the same list it handed in.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R

class ColorPaperSearchAdapter : RecyclerView.Adapter<ColorPaperSearchAdapter.ColorPaperViewHolder>() {

    /**
     * Read when a card is tapped, not when it is bound, so a listener set after binding still
     * fires. While it is null, taps do nothing.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * Empty until setDataList is called, so a new adapter shows no rows.
     */
    private var dataList: List<ColorPaper> = emptyList()

    /**
     * The click handler captures the position at bind time and reports that value, not the
     * holder's current adapter position.
     */
    override fun onBindViewHolder(holder: ColorPaperViewHolder, position: Int) {
        val data = dataList[position]
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
        holder.setData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPaperViewHolder {
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        val binding = CctCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps only the root view and finds its child views by id itself.
        return ColorPaperViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Keeps the given list by reference and sends no change notification.
     */
    fun setDataList(list: List<ColorPaper>) {
        dataList = list
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    class ColorPaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder and reused on every rebind.
         */
        private val cardView: CardView = itemView.findViewById(R.id.card)

        private val nameView: TextView = itemView.findViewById(R.id.tv_name)

        private val numberView: TextView = itemView.findViewById(R.id.thirdText)

        private val hueAndSatView: TextView = itemView.findViewById(R.id.tv_hue_and_sat)

        fun setData(colorPaper: ColorPaper) {
            // getColorInt decides the card colour; the hexColor field is not read here.
            val color = ColorUtil.getColorInt(colorPaper)
            cardView.setCardBackgroundColor(color)
            // Name and number must be non-null, or binding throws NullPointerException.
            nameView.text = colorPaper.name!!
            numberView.text = colorPaper.number!!
            // format string resource taking hue and saturation
            val string =
                itemView.context.getString(2131755238, colorPaper.hue, colorPaper.saturation)
            hueAndSatView.text = string
        }
    }
}
