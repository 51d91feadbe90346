package app.di2;

import app.di.ComponentEntryPoint;
import app.ui.HistoryFragmentEntryPoint;
import app.ui.HomeFragmentEntryPoint;
import app.ui.MineFragmentEntryPoint;

/**
 * Fragment-level component. It reaches activity and application bindings only through
 * componentImpl.
 */
public final class ActivityComponent implements HistoryFragmentEntryPoint, HomeFragmentEntryPoint, MineFragmentEntryPoint, components.FragmentScopedComponent, ComponentEntryPoint, generated.ComponentMarker {
  public final app.di2.ViewModelComponent componentImpl;

  public ActivityComponent(app.di2.ViewModelComponent componentImplParam) {
    this.componentImpl = componentImplParam;


  }
}
