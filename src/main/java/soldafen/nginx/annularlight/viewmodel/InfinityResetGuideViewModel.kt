/*
 * A view model with no state or commands that only hands the Application to BaseViewModel.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.DataModel

class InfinityResetGuideViewModel(application: Application) :
    BaseViewModel<DataModel?>(application) {
}
