package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

/**
 * Entry point installed in FragmentComponent. It declares no accessors yet.
 */
@InstallIn(FragmentComponent.class)
@EntryPoint
public interface ComponentEntryPoint {

}
