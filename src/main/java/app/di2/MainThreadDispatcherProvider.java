package app.di2;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import javax.inject.Provider;

public final class MainThreadDispatcherProvider implements Provider<Object> {
  @Override
  public Object get() {
    // Returns a new retained lifecycle (hilt's, which dispatches onCleared on the main thread) on
    // every call. Nothing is cached here.
    return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
  }
}
