/*
 * Maps an integer device type code to an icon resource, numeric variants, a resolution label and
 * feature flags, through stateless companion functions. Each public function tests the code
 * against fixed values through private predicates: 68 and 235 form one group, while 114, 235 and
 * 240 are also tested one at a time. Any code outside these values falls into the else branches.
 */
package soldafen.nginx.annularlight.activity.flashlight

import soldafen.nginx.annularlight.R

class DeviceSupport {
    companion object DeviceSupportHelper{

        /**
         * The 68/235 test is written out here instead of calling isQ200OrQ120, so both places must
         * change together.
         */
        fun changeDeviceIcon(deviceType: Int) = if (deviceType==68 || deviceType==235){
            R.drawable.flash_q200_icon
        }else{
            R.drawable.flash_q5_icon
        }

        fun changeDeviceTypeOneOrZero(deviceType: Int) : Int {
            return if(isQ200OrQ120(deviceType)) {
                1
            } else {
                0
            }

        }

        fun changeDeviceType20Or30(deviceType: Int) : Int {
            return if(isQ200OrQ120(deviceType)) {
                30
            } else {
                20
            }

        }


        /**
         * The mapping runs the other way from its neighbours: the 68/235 group gets the smaller
         * value, 8, and every other code gets 9.
         */
        fun changeDeviceType8Or9(deviceType: Int) : Int {
            return if(isQ200OrQ120(deviceType)) {
                8
            } else {
                9
            }

        }

        /**
         * Returns a display label: "1/256" for codes 68 and 235, and "1/512" for every other code.
         */
        fun getResolutionByType(deviceType: Int) : String {
            return if(isQ200OrQ120(deviceType)) {
                "1/256"
            } else {
                "1/512"
            }

        }

        private fun isQ6(deviceType: Int) : Boolean {
            return deviceType==114
        }

        private fun isQ120(deviceType: Int) : Boolean {
            return deviceType==235
        }

        private fun isQ200OrQ120(deviceType: Int) : Boolean {
            return deviceType==68 || deviceType==235
        }

        private fun isQ4Pro(deviceType: Int) : Boolean {
            return deviceType==240
        }

        /**
         * Returns true for every code except 235, including unknown codes.
         */
        fun isSupport5Min(deviceType: Int) : Boolean {
            return !isQ120(deviceType)
        }

        /**
         * 设备是否支持 灯光类型
         */
        fun isSupportFlashType(deviceType: Int):Boolean{
            return isQ4Pro(deviceType)
        }

        fun isSupportXSystem(deviceType: Int):Boolean{
            return isQ4Pro(deviceType)
        }

        /**
         * 设备是否支持 显示单位
         */
        fun isSupportUnit(deviceType: Int):Boolean{
            return isQ120(deviceType) || isQ6(deviceType) || isQ4Pro(deviceType)
        }

        /**
         * 设备是否支持 色温
         */
        fun isSupportTemp(deviceType: Int):Boolean{
            // For example, 68 gives true, while 235 and 240 give false.
            return !isQ120(deviceType) && !isQ4Pro(deviceType)
        }

    }
}
