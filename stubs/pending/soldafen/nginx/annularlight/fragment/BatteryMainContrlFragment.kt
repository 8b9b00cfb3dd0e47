// Placeholder for BatteryMainContrlFragment (battery part), built only while the real one is out of the build: the keys the device settings screen passes.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment

class BatteryMainContrlFragment : Fragment() {
    companion object {
        @JvmField val SHOW_TIPS_NEXT_TIME_SP = "SHOW_TIPS_NEXT_TIME_SP"
        @JvmField val KEY_BATTERY_HEALTH_INFO = "KEY_BATTERY_HEALTH_INFO"
        @JvmField val KEY_BATTERY_STRATEGY_INFO = "KEY_BATTERY_STRATEGY_INFO"
    }
}
