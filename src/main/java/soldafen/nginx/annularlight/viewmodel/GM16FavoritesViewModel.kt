/*
 * View model for a GM16 favorites screen, adding nothing to its base class.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.DataModel

class GM16FavoritesViewModel : BaseViewModel<DataModel> {
    constructor(application: Application) : super(application)
}
