/*
 * Serves as the per-activity component: it holds the application and retained components and
 * builds what activities and fragments ask for. getHiltInternalFactoryFactory assembles the
 * factory that decides which view models come from ViewModelProviders. fragmentComponentBuilder
 * yields fragment components that send their own factory requests back through this component.
 * Each call creates new builders and factories, and nothing is cached here.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.di.ProviderEntryPoint;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.SetBuilder;

/**
 * Activity-level component. It keeps the application and retained components and serves the
 * activity entry points listed here. (The activities' generated entry points inject nothing: no
 * activity has @Inject fields.)
 */
public final class ViewModelComponent implements DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.components.ActivityComponent, ProviderEntryPoint, app.ui.MainActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
  public final app.di2.ApplicationComponent appComponent;

  public final app.di2.ActivityRetainedComponent activityContext;

  /**
   * Self reference used inside the anonymous fragment builder, where "this" would mean the
   * builder.
   */
  public final app.di2.ViewModelComponent viewModelComponent = this;

  public ViewModelComponent(app.di2.ApplicationComponent appComponentParam,
      app.di2.ActivityRetainedComponent activityContextParam) {
    this.appComponent = appComponentParam;
    this.activityContext = activityContextParam;


  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
) {
    // Each call makes a new factory from three parts: the Application read from the application
    // module, a set of eleven view model class names (capacity 11 matches the count), and a
    // builder for view model components. The names match the keys of
    // ViewModelProviders.getHiltViewModelMap, so a class name found in one is found in the other.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), SetBuilder.<String>newSetBuilder(11).addAll(java.util.Arrays.asList("com.selbenex.evzh.charging.ui.flutter.CommonFlutterViewModel","com.selbenex.evzh.charging.ui.EmptyViewModel","com.selbenex.evzh.charging.ui.web.H5WebViewModel","com.selbenex.evzh.charging.ui.main.HistoryViewModel","com.selbenex.evzh.charging.ui.main.HomeViewModel","com.selbenex.evzh.charging.ui.login.LoginViewModel","com.selbenex.evzh.charging.ui.main.MainViewModel","com.selbenex.evzh.charging.ui.main.MineViewModel","com.selbenex.evzh.charging.ui.scan.ScanViewModel","com.selbenex.evzh.charging.ui.search.SearchViewModel","com.selbenex.evzh.charging.ui.SplashViewModel")).build(), new ViewModelComponentBuilder() {
      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // The handle is not kept; the built component depends only on the two stored components.
        return this;
      }

      @Override
      public dagger.hilt.android.components.ViewModelComponent build() {
        return new app.di2.ViewModelProviders(appComponent, activityContext);
      }
    });
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.FragmentComponent build() {
        return new app.di2.ActivityComponent(viewModelComponent);
      }
    };
  }
}
