package soldafen.nginx.annularlight.entity

import unnamed.LightDevice2

/**
 * 设备和颜色的组合
 */
class DeviceColorBean(var deviceList: List<LightDevice2>)
