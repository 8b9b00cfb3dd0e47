/*
 * Builds this app's view models, each constructed with the Application and one shared repository
 * taken from RepositoryProvider. getInstance lazily creates a single process-wide factory using
 * double-checked locking. create then tests the requested class against a fixed chain of view
 * model types, and any class outside that chain falls back to default construction.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import soldafen.nginx.annularlight.viewmodel.LoginViewModel;
import soldafen.nginx.annularlight.viewmodel.ModifyPwdViewModel;
import soldafen.nginx.annularlight.viewmodel.ProductViewModel;
import soldafen.nginx.annularlight.viewmodel.RecyclerViewModel;
import soldafen.nginx.annularlight.viewmodel.ReportViewModel;
import soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel;
import soldafen.nginx.annularlight.viewmodel.VerifyViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

	private static volatile AppViewModelFactory instance;
	private final RecyclerModel repository;
	private final Application application;

	private AppViewModelFactory(Application application, RecyclerModel repository) {
		this.application = application;
		this.repository = repository;
	}

	/**
	 * The Application from the first successful call is kept, and later calls return that same
	 * factory whatever application they pass.
	 */
	public static AppViewModelFactory getInstance(Application application) {
		if (instance == null) {
			synchronized (AppViewModelFactory.class) {
				// Together with the volatile field, this second null check inside the lock stops
				// two threads from each building a factory.
				if (instance == null)
					instance = new AppViewModelFactory(application,RepositoryProvider.getRepository());
			}
		}
		return instance;
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

		// isAssignableFrom also matches when the requested class is a supertype of a listed type,
		// so the order of these checks decides which one wins.
		if (modelClass.isAssignableFrom(LoginViewModel.class)) {
			return (T) new LoginViewModel(application, repository);
		}

		if (modelClass.isAssignableFrom(RecyclerViewModel.class)) {
			return (T) new RecyclerViewModel(application,repository);
		}

		if (modelClass.isAssignableFrom(ModifyPwdViewModel.class)) {
			return (T) new ModifyPwdViewModel(application,repository);
		}

		if (modelClass.isAssignableFrom(VerifyViewModel.class)) {
			return (T) new VerifyViewModel(application,repository);
		}

		if (modelClass.isAssignableFrom(ProductViewModel.class)) {
			return (T) new ProductViewModel(application,repository);
		}

		if (modelClass.isAssignableFrom(ReportViewModel.class)) {
			return (T) new ReportViewModel(application,repository);
		}

		if (modelClass.isAssignableFrom(SimpleVerifyViewModel.class)) {
			return (T) new SimpleVerifyViewModel(application,repository);
		}
		// Unlisted classes go to NewInstanceFactory, which uses their no-argument constructor.
		return super.create(modelClass);
	}

}
