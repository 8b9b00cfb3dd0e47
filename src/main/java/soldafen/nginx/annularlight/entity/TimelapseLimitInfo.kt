package soldafen.nginx.annularlight.entity

/**
 * 延时的最大时长，单位：分钟
 * 单张曝光时间，单位：秒
 */
data class TimelapseLimitInfo(
    val keepByte: Int,
    val autoMaxTimeLength: Int,
    val customMaxTimeLength: Int,
    val autoSingleFrameTime: Int,
    val customSingleFrameTime: Int
)
