/*
 * Callbacks through which a plugin follows its Flutter activity as it attaches, detaches, and
 * detaches and reattaches across configuration changes.
 */
package plugin;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public interface FlutterActivityAware {

    void onDetachedFromActivityForConfigChanges();

    void onDetachedFromActivity();

    void onAttachedToActivity(ActivityPluginBinding binding);

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

}
