/*
 * Holds two observable time-lapse settings: an on/off flag starting false and a delay starting at
 * 0f. No methods here act on them.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.DataModel

class TimeLapseViewModel(application: Application) : BaseViewModel<DataModel>(application) {
    var isTimeLapseOpen:ObservableField<Boolean> = ObservableField(false)
    var timeLapseDelay:ObservableField<Float> = ObservableField(0f)


}
