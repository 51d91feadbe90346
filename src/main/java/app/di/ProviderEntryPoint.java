/*
 * Hilt entry point installed in ActivityComponent that declares no accessors.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

@InstallIn(ActivityComponent.class)
@EntryPoint
public interface ProviderEntryPoint {

}
