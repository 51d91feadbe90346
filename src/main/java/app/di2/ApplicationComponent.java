package app.di2;

import appmodule.ApplicationModule;

/**
 * Root component. ViewModelSupplier passes its applicationModule to ContextProvider.
 */
public final class ApplicationComponent extends app.di2.AppComponentBase {
  public final ApplicationModule applicationModule;

  public final app.di2.ApplicationComponent appComponent = this;

  public ApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;


  }
}
