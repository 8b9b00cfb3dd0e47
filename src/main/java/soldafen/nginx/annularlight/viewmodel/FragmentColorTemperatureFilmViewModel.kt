/*
 * Only holds a nullable reference to RgbMainContrlFragment, which stays null until other code
 * assigns it.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment

import unnamed.DataModel

class FragmentColorTemperatureFilmViewModel(application: Application) : BaseViewModel<DataModel>(application) {
    var mainFragment: RgbMainContrlFragment? = null

}
