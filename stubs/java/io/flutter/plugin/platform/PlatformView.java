// Stand-in for Flutter's PlatformView (the Flutter engine is not served here): an Android view shown in a page.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();
}
