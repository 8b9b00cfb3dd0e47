/*
 * Orders battery strategies by ascending portIndex, so the saved priority bytes follow port order.
 */
package soldafen.nginx.annularlight.activity.smartbattery

import soldafen.nginx.annularlight.entity.BatteryStrategy

class PortIndexComparator : Comparator<BatteryStrategy> {
    override fun compare(first: BatteryStrategy, second: BatteryStrategy): Int {
        return compareValues(first.portIndex, second.portIndex)
    }
}
