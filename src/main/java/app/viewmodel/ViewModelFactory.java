/*
 * Declares one factory method that takes a model class and creation extras and returns a
 * ViewModelFactory.
 */
package app.viewmodel;

import extras.CreationExtras2;

public interface ViewModelFactory {
    ViewModelFactory create(Class modelClazz, CreationExtras2 extras);
}
