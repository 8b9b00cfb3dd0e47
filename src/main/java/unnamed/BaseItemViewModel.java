/*
 * Base holder that gives subclasses protected access to a BaseViewModel supplied at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BaseItemViewModel<VM extends BaseViewModel> {

	protected VM viewModel;

	public BaseItemViewModel(@NonNull VM viewModel) {
		this.viewModel = viewModel;
	}

}
