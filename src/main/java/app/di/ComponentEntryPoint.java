package app.di;

import app.component.ActivityComponent;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

/**
 * Entry point installed in ActivityComponent. It declares no accessors yet.
 */
@InstallIn(ActivityComponent.class)
@EntryPoint
public interface ComponentEntryPoint {

}
