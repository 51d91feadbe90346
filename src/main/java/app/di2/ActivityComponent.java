package app.di2;

import app.di.ComponentEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component. It reaches activity and application bindings only through
 * componentImpl. (The fragments' generated entry points inject nothing: no fragment has @Inject
 * fields.)
 */
public final class ActivityComponent implements dagger.hilt.android.components.FragmentComponent, ComponentEntryPoint, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
  public final app.di2.ViewModelComponent componentImpl;

  public ActivityComponent(app.di2.ViewModelComponent componentImplParam) {
    this.componentImpl = componentImplParam;


  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return componentImpl.getHiltInternalFactoryFactory();
  }
}
