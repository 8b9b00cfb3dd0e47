/*
 * The constructor arguments seed pointA, pointB, length and isAuto, each defaulting to 0 or false,
 * and @JvmOverloads lets Java callers pass any leading subset of them. id starts at 0.
 */
package soldafen.nginx.annularlight.entity

import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * The A and B points of a slider track and the distance between them, kept in ERInfo's ABParam
 * table (ABParam_Table).
 */
class ABParam @JvmOverloads constructor(
    aValue: Int = 0,
    bValue: Int = 0,
    step: Int = 0,
    isAuto: Boolean = false
) : BaseModel() {
    var id: Int = 0
    var pointA: Int = aValue
    var pointB: Int = bValue
    var length: Int = step
    var isAuto: Boolean = isAuto
}
