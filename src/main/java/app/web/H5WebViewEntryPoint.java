/*
 * Empty Hilt entry point, installed in ActivityComponent and tied to H5WebViewActivity through its
 * originating element; it declares no accessors.
 */
package app.web;

import com.selbenex.evzh.charging.ui.web.H5WebViewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = H5WebViewActivity.class
)
public interface H5WebViewEntryPoint {
}
