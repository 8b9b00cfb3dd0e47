/*
 * Keeps a nullable reference to RgbMainContrlFragment and four observable bounds that start at 0
 * to 255 and 0 to 100, which bound views can read and change.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment

import unnamed.DataModel

class FragmentCameraColorPickerViewModel(application: Application) : BaseViewModel<DataModel>(application) {
    var mainFragment: RgbMainContrlFragment? = null
    var minValue = ObservableField<Int>(0)
    var maxValue = ObservableField<Int>(255)
    var minValueSat = ObservableField<Int>(0)
    var maxValueSat = ObservableField<Int>(100)
}
