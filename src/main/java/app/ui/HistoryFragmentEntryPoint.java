/*
 * Empty Hilt entry-point interface installed in FragmentComponent and marked as originating from
 * HistoryFragment; it declares no accessors.
 */
package app.ui;

import com.selbenex.evzh.charging.ui.main.HistoryFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = HistoryFragment.class)
public interface HistoryFragmentEntryPoint {
}
