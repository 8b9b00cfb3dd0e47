/*
 * Mutable light-settings record with a default for every field; it has CCTLibJson's fields except
 * decimalBrightness.
 */
package soldafen.nginx.annularlight.entity.datasync

/**
 * As a data class, its equals, hashCode and copy cover all ten fields.
 */
data class CCT_CTO_BJson(
    var brightness: Int = 50,
    var cct : Int = 5500,
    var gm : Int = 0,
    var cctViewType : Int = 0, //0:CCT界面 1:轮盘界面
    var dimmingCurveType : Int = 0, //0:线性、1:非线性
    var fanMode : Int = 0, //0:智能、1:手动
    var libType : String = "WRITE_DAY",
    var ctbOrCtoType : Int = 0, //0:ctb 1:cto
    var ctbIndex : Int = 0,
    var ctoIndex : Int = 0
)
