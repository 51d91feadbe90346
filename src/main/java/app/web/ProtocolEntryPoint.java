/*
 * Empty Hilt entry point, installed in ActivityComponent and tied to ProtocolActivity through its
 * originating element; it declares no accessors.
 */
package app.web;

import com.selbenex.evzh.charging.ui.web.ProtocolActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = ProtocolActivity.class
)
public interface ProtocolEntryPoint {
}
