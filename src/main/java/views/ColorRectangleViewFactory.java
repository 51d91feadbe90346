package views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * The "<color-rectangle>" platform view: a plain coloured rectangle that Flutter pages can embed.
 */
public final class ColorRectangleViewFactory extends PlatformViewFactory {
    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        View view = new View(context);
        view.setBackgroundColor(Color.BLUE);
        return () -> view;
    }
}
