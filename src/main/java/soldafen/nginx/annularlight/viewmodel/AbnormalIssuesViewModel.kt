/*
 * View model with no members of its own; all of its behaviour comes from BaseViewModel over
 * DataModel.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.DataModel

class AbnormalIssuesViewModel(application: Application) : BaseViewModel<DataModel>(application) {
}
