/*
 * Adds nothing to BaseViewModel and only binds DataModel as its model type.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.DataModel

class FlashCheckReasonViewModel(application: Application) : BaseViewModel<DataModel>(application) {
}
