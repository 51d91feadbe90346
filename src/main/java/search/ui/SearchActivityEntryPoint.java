/*
 * Empty Hilt entry point for SearchActivity, installed in ActivityComponent; it declares no
 * methods of its own.
 */
package search.ui;

import com.selbenex.evzh.charging.ui.search.SearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(topLevelClass = SearchActivity.class)
@GeneratedEntryPoint
public interface SearchActivityEntryPoint {
}
