/*
 * Empty Hilt entry-point interface installed in ActivityComponent and marked as originating from
 * MainActivity; it declares no accessors.
 */
package app.ui;

import com.selbenex.evzh.charging.ui.main.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MainActivity.class)
public interface MainActivityEntryPoint {
}
