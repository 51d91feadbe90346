package app.di2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Empty base. ViewModelProviders inherits these interfaces from here.
 */
public abstract class ViewModelFactoryBase implements components.ViewModelScopedComponent, HiltViewModelFactory.a_2, generated.ComponentMarker {
}
