/*
 * Survives activity re-creation as the middle layer between ApplicationComponent and the
 * per-activity ViewModelComponent instances. It holds the application component, lazily builds a
 * single retained lifecycle, and hands out builders whose build call creates a new
 * ViewModelComponent wired to both components.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  public final app.di2.ApplicationComponent appComponent;

  public Provider mainThreadDispatcherProvider;

  public final app.di2.ActivityRetainedComponent activityRetainedComponent = this;

  public ActivityRetainedComponent(app.di2.ApplicationComponent appComponentParam) {
    this.appComponent = appComponentParam;

    // The provider is wrapped so that it hands out one lifecycle per retained component.
    this.mainThreadDispatcherProvider = DoubleCheck.provider(new MainThreadDispatcherProvider());

  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast is needed because the provider is raw and yields Object; the lifecycle made on the
    // first call is the one returned on every later call.
    return (ActivityRetainedLifecycle) mainThreadDispatcherProvider.get();
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        // The activity is not stored, so build depends only on the two components.
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        return new app.di2.ViewModelComponent(appComponent, activityRetainedComponent);
      }
    };
  }
}
