package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.DataModel

/**
 * 批量控制
 */
class BatchControlViewModel(application: Application) : BaseViewModel<DataModel>(application) {
}
