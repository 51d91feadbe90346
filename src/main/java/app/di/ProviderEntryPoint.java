package app.di;

import app.component.ApplicationComponent;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

/**
 * Entry point installed in ApplicationComponent. It declares no accessors yet.
 */
@InstallIn(ApplicationComponent.class)
@EntryPoint
public interface ProviderEntryPoint {

}
