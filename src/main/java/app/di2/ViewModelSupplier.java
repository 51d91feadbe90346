/*
 * Builds the view model chosen by a fixed index each time get is called. ViewModelProviders
 * creates eleven of these with indices 0 to 10 and passes itself, so each case can fetch a new
 * repository through ViewModelProviders.createRepository. Most cases also take the Application
 * from the application component's module. Nothing is cached, so two get calls return two separate
 * view models with separate repositories.
 */
package app.di2;

import com.selbenex.evzh.charging.ui.EmptyViewModel;
import com.selbenex.evzh.charging.ui.SplashViewModel;
import com.selbenex.evzh.charging.ui.flutter.CommonFlutterViewModel;
import com.selbenex.evzh.charging.ui.login.LoginViewModel;
import com.selbenex.evzh.charging.ui.main.HistoryViewModel;
import com.selbenex.evzh.charging.ui.main.HomeViewModel;
import com.selbenex.evzh.charging.ui.main.MainViewModel;
import com.selbenex.evzh.charging.ui.main.MineViewModel;
import com.selbenex.evzh.charging.ui.scan.ScanViewModel;
import com.selbenex.evzh.charging.ui.search.SearchViewModel;
import com.selbenex.evzh.charging.ui.web.H5WebViewModel;

import flag.ManualFlag;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import javax.inject.Provider;

public final class ViewModelSupplier implements Provider<Object> {
  public final app.di2.ApplicationComponent appComponent;

  public final app.di2.ViewModelProviders activityComponent;

  /**
   * Fixed at construction; it selects one of the eleven cases in get and never changes.
   */
  public final int viewModelIndex;

  public ViewModelSupplier(app.di2.ApplicationComponent appComponent,
      app.di2.ViewModelProviders activityComponent, int viewModelIndex) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.viewModelIndex = viewModelIndex;
  }

  @Override
  public Object get() {
    // Arguments differ by case. Index 1 builds EmptyViewModel with none. Index 8 builds
    // ScanViewModel from a repository and a new ManualFlag, without the Application. Index 10
    // builds SplashViewModel from a repository only. The rest take the Application plus a
    // repository.
    switch (viewModelIndex) {
      case 0:
      return new CommonFlutterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), ViewModelProviders.createRepository(activityComponent));

      case 1:
      return new EmptyViewModel();

      case 2:
      return new H5WebViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), ViewModelProviders.createRepository(activityComponent));

      case 3:
      return new HistoryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), ViewModelProviders.createRepository(activityComponent));

      case 4:
      return new HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), ViewModelProviders.createRepository(activityComponent));

      case 5:
      return new LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), ViewModelProviders.createRepository(activityComponent));

      case 6:
      return new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), ViewModelProviders.createRepository(activityComponent));

      case 7:
      return new MineViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), ViewModelProviders.createRepository(activityComponent));

      case 8:
      return new ScanViewModel(ViewModelProviders.createRepository(activityComponent), new ManualFlag());

      case 9:
      return new SearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), ViewModelProviders.createRepository(activityComponent));

      case 10:
      return new SplashViewModel(ViewModelProviders.createRepository(activityComponent));

      // Any index outside 0–10, such as 11, fails with an AssertionError carrying that index.
      default: throw new AssertionError(viewModelIndex);
    }
  }
}
