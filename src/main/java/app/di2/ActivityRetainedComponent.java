package app.di2;

import inject.ValueProvider;

import provider.ProviderWrapper;

/**
 * Holds the application component and the dispatcher provider shared by components created from
 * it.
 */
public final class ActivityRetainedComponent implements components.RetainedScopedComponent, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f, generated.ComponentMarker {
  public final app.di2.ApplicationComponent appComponent;

  public ValueProvider mainThreadDispatcherProvider;

  public final app.di2.ActivityRetainedComponent activityRetainedComponent = this;

  public ActivityRetainedComponent(app.di2.ApplicationComponent appComponentParam) {
    this.appComponent = appComponentParam;

    // wrap the provider unless it already is a ProviderWrapper
    ValueProvider dispatcherProvider = new MainThreadDispatcherProvider();
    // A fresh MainThreadDispatcherProvider is never a ProviderWrapper, so it is always wrapped.
    // The check only matters if the source changes.
    this.mainThreadDispatcherProvider = !(dispatcherProvider instanceof ProviderWrapper) ? new ProviderWrapper(dispatcherProvider) : dispatcherProvider;

  }
}
