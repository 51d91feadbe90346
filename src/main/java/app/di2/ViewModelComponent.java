package app.di2;

import app.charge.schedule.ScheduleInjector;
import app.di.ProviderEntryPoint;
import app.ui.MainActivityEntryPoint;
import app.web.H5WebViewEntryPoint;
import app.web.ProtocolEntryPoint;
import search.ui.SearchActivityEntryPoint;

import com.google.common.collect.ImmutableSet;

import components.ActivityScopedComponent;

import screen.ScreenEntryPoint;

import injection.ActivityInjector;

/**
 * Activity-level component. It keeps the application and retained components and serves the
 * activity entry points listed here.
 */
public final class ViewModelComponent implements ActivityInjector, ScheduleInjector, entry.ActivityEntryPoint, MainActivityEntryPoint, ScreenEntryPoint, SearchActivityEntryPoint, H5WebViewEntryPoint, ProtocolEntryPoint, ActivityScopedComponent, ProviderEntryPoint, dagger.hilt.android.internal.managers.i_2, generated.ComponentMarker {
  public final app.di2.ApplicationComponent appComponent;

  public final app.di2.ActivityRetainedComponent activityContext;

  /**
   * Self reference, kept alongside the other component fields.
   */
  public final app.di2.ViewModelComponent viewModelComponent = this;

  public ViewModelComponent(app.di2.ApplicationComponent appComponentParam,
      app.di2.ActivityRetainedComponent activityContextParam) {
    this.appComponent = appComponentParam;
    this.activityContext = activityContextParam;


  }

  @Override
  public dagger.hilt.android.internal.lifecycle.a_2 createViewModelFactory(
) {
    // The array holds eleven fully qualified view model class names, the same count passed as the
    // first argument. The names are plain strings, so renaming or moving a view model needs this
    // list edited as well.
    return new dagger.hilt.android.internal.lifecycle.a_2(ImmutableSet.u(11, new Object[] {"com.selbenex.evzh.charging.ui.flutter.CommonFlutterViewModel","com.selbenex.evzh.charging.ui.EmptyViewModel","com.selbenex.evzh.charging.ui.web.H5WebViewModel","com.selbenex.evzh.charging.ui.main.HistoryViewModel","com.selbenex.evzh.charging.ui.main.HomeViewModel","com.selbenex.evzh.charging.ui.login.LoginViewModel","com.selbenex.evzh.charging.ui.main.MainViewModel","com.selbenex.evzh.charging.ui.main.MineViewModel","com.selbenex.evzh.charging.ui.scan.ScanViewModel","com.selbenex.evzh.charging.ui.search.SearchViewModel","com.selbenex.evzh.charging.ui.SplashViewModel"}), new com.didi.drouter.router.f(appComponent, activityContext, 0));
  }
}
