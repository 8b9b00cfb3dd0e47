/*
 * Fills each preset row from an Lp40SInfoFav. It registers three child views for clicks, so the
 * host's child-click listener can tell the built-in name, the saved name and the more button
 * apart. Both name views get the same text, and isDef decides which one is shown.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Lp40SInfoFav

/**
 * The LP40S presets: each its picture and name. A built-in preset's name is tv_fav_damaged; a saved
 * one's is tv_fav_using, with its more button (rename, remove).
 */
class FavLightAdapter : BaseQuickAdapter<Lp40SInfoFav, BaseViewHolder>(R.layout.recycler_item_lp40s_preset) {
    init {
        addChildClickViewIds(R.id.tv_fav_damaged, R.id.tv_fav_using, R.id.tv_preset_more)
    }

    override fun convert(holder: BaseViewHolder, item: Lp40SInfoFav) {
        holder.setImageResource(R.id.iv_preset_image, item.image)
        holder.setText(R.id.tv_fav_damaged, item.name)
        holder.setText(R.id.tv_fav_using, item.name)
        // Every visibility is set in both branches because a recycled row keeps the state of the
        // item it showed before.
        holder.getView<View>(R.id.tv_fav_damaged).visibility = if (item.isDef) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.tv_fav_using).visibility = if (item.isDef) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.tv_preset_more).visibility = if (item.isDef) View.GONE else View.VISIBLE
    }
}
