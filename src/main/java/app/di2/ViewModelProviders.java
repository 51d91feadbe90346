/*
 * Acts as the view model component: it owns one supplier per view model and exposes them by class
 * name to the view model factory. The constructor gives each supplier an index from 0 to 10 that
 * selects the case in ViewModelSupplier.get. It also passes itself, so suppliers can call
 * createRepository. A new instance, with new suppliers, is made each time a view model component
 * is built.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import com.selbenex.evzh.charging.data.datasource.EvDataSource;

import local.DeviceConfigBox;

import repository.ChargeConfigRepository;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelProviders extends app.di2.ViewModelFactoryBase {
  public ViewModelSupplier commonFlutterProvider;

  public ViewModelSupplier emptyProvider;

  public ViewModelSupplier h5WebViewProvider;

  public ViewModelSupplier historyProvider;

  public ViewModelSupplier homeProvider;

  public ViewModelSupplier loginProvider;

  public ViewModelSupplier mainProvider;

  public ViewModelSupplier mineProvider;

  public ViewModelSupplier scanProvider;

  public ViewModelSupplier searchProvider;

  public ViewModelSupplier splashProvider;

  public ViewModelProviders(app.di2.ApplicationComponent appComponentParam,
      app.di2.ActivityRetainedComponent activityRetainedComponentParam) {
    // The index order here must match the switch in ViewModelSupplier; for example, scanProvider
    // gets 8, whose case builds a ScanViewModel.
    this.commonFlutterProvider = new ViewModelSupplier(appComponentParam, this, 0);
    this.emptyProvider = new ViewModelSupplier(appComponentParam, this, 1);
    this.h5WebViewProvider = new ViewModelSupplier(appComponentParam, this, 2);
    this.historyProvider = new ViewModelSupplier(appComponentParam, this, 3);
    this.homeProvider = new ViewModelSupplier(appComponentParam, this, 4);
    this.loginProvider = new ViewModelSupplier(appComponentParam, this, 5);
    this.mainProvider = new ViewModelSupplier(appComponentParam, this, 6);
    this.mineProvider = new ViewModelSupplier(appComponentParam, this, 7);
    this.scanProvider = new ViewModelSupplier(appComponentParam, this, 8);
    this.searchProvider = new ViewModelSupplier(appComponentParam, this, 9);
    this.splashProvider = new ViewModelSupplier(appComponentParam, this, 10);
  }

  /**
   * The view model suppliers by class name, as the view model factory looks them up.
   */
  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // A new map is built on every call. The raw casts turn each Provider<Object> supplier into the
    // Provider<ViewModel> that the map type asks for.
    Map<String, Provider<ViewModel>> map = new HashMap<>();
    map.put("com.selbenex.evzh.charging.ui.flutter.CommonFlutterViewModel", (Provider) commonFlutterProvider);
    map.put("com.selbenex.evzh.charging.ui.EmptyViewModel", (Provider) emptyProvider);
    map.put("com.selbenex.evzh.charging.ui.web.H5WebViewModel", (Provider) h5WebViewProvider);
    map.put("com.selbenex.evzh.charging.ui.main.HistoryViewModel", (Provider) historyProvider);
    map.put("com.selbenex.evzh.charging.ui.main.HomeViewModel", (Provider) homeProvider);
    map.put("com.selbenex.evzh.charging.ui.login.LoginViewModel", (Provider) loginProvider);
    map.put("com.selbenex.evzh.charging.ui.main.MainViewModel", (Provider) mainProvider);
    map.put("com.selbenex.evzh.charging.ui.main.MineViewModel", (Provider) mineProvider);
    map.put("com.selbenex.evzh.charging.ui.scan.ScanViewModel", (Provider) scanProvider);
    map.put("com.selbenex.evzh.charging.ui.search.SearchViewModel", (Provider) searchProvider);
    map.put("com.selbenex.evzh.charging.ui.SplashViewModel", (Provider) splashProvider);
    return map;
  }

  public static ChargeConfigRepository createRepository(ViewModelProviders viewModelProviders) {
    // Each call builds a new repository with a new data source and a new config box, so no two
    // view models built here share one. The argument is not read.
    return new ChargeConfigRepository(new EvDataSource(), new DeviceConfigBox());
  }

}
