/*
 * Holds observable state for data binding: a battery health entry that starts as
 * BatteryHealthInfo(-1, 0, 0) and a "--" placeholder string.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.entity.BatteryHealthInfo
import unnamed.DataModel

class BatteryManageViewModel (application: Application) :
    BaseViewModel<DataModel>(application) {

    var mBatteryHealthInfo = ObservableField<BatteryHealthInfo>(BatteryHealthInfo(-1, 0, 0))
    var nullStr = ObservableField<String>("--")
}
