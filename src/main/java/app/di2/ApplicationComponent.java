/*
 * Root component: it holds the module that supplies the Application and returns a builder that
 * creates a new ActivityRetainedComponent, tied to this component, on each build.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class ApplicationComponent extends app.di2.AppComponentBase {
  public final ApplicationContextModule applicationModule;

  public final app.di2.ApplicationComponent appComponent = this;

  public ApplicationComponent(ApplicationContextModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;


  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return () -> new app.di2.ActivityRetainedComponent(appComponent);
  }
}
