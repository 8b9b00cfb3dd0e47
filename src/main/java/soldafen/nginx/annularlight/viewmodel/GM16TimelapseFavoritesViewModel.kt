/*
 * View model for GM16 timelapse favorites, with no behaviour beyond its base class.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.DataModel

class GM16TimelapseFavoritesViewModel(application: Application) : BaseViewModel<DataModel>(application)
