package soldafen.nginx.annularlight.entity

//延时摄影-照片数量与倒计时关系表
data class TimelapseCountDownParam(
    val countDown: Int,     //如果countDown < 0 ,则表示无限
    val numberOfPhoto: Int  //如果numberOfPhoto < 0 ,则表示为自动计算
)
