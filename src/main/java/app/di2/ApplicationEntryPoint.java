/*
 * Empty entry point installed in AppComponentBase and linked by its annotation to the application
 * class.
 */
package app.di2;

import com.selbenex.evzh.charging.SelbenexApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelbenexApplication.class
)
@GeneratedEntryPoint
@InstallIn(AppComponentBase.class)
public interface ApplicationEntryPoint {
}
