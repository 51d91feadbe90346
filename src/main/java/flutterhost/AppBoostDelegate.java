package flutterhost;

import com.didi.drouter.router.Request;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.HashMap;

/**
 * The app's FlutterBoost delegate: a Flutter page opens in CommonFlutterActivity, with the route
 * as page_path and the arguments as page_arguments.
 */
public final class AppBoostDelegate implements FlutterBoostDelegate {
    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        HashMap<String, Object> arguments = new HashMap<>();
        if (options.arguments() != null) {
            arguments.putAll(options.arguments());
        }
        Request.build("selbenex://app/app/common_flutter")
                .putExtra("page_path", options.pageName())
                .putExtra("page_arguments", arguments)
                .start();
    }
}
