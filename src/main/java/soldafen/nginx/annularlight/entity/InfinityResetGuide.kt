package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.DeviceVisibilityUtils

/*
 * 重置引导页数据实体
 * type，和引导图配置
 * */
@Parcelize
data class InfinityResetGuide(
    var type: Int,
    var guideDrawableId: Int
) : Parcelable {
    //type 是否在可展示类型中的判断
    fun canShow(): Boolean = DeviceVisibilityUtils.releaseIds.contains(this.type)

    /**
     * Each entry is only a candidate; canShow() filters by DeviceVisibilityUtils.releaseIds, so
     * adding a type here does nothing until that set also holds it.
     */
    companion object {
        // Several types share one drawable id (for example 28, 47, 103, 203 and 207), so the same
        // guide image may be reused across types.
        val SHOW_LIST = arrayListOf(
            InfinityResetGuide(8, 2131624926),
            InfinityResetGuide(14, 2131624929),
            InfinityResetGuide(22, 2131624922),
            InfinityResetGuide(18, 2131624927),
            InfinityResetGuide(28, 2131624921),
            InfinityResetGuide(30, 2131624924),
            InfinityResetGuide(25, 2131624925),
            InfinityResetGuide(31, 2131624923),
            InfinityResetGuide(21, 2131624928),
            InfinityResetGuide(43, 2131624927),
            InfinityResetGuide(47, 2131624921),
            InfinityResetGuide(103, 2131624921),
            InfinityResetGuide(203, 2131624921),
            InfinityResetGuide(207, 2131624921),
        )
    }
}
