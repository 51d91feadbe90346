/*
 * Adds the app's identification headers to each outgoing request before it is sent. App type and
 * version are added only when the request does not already carry them. Language, app kind, session
 * token and login type are added every time with their current values. Any failure, including a
 * checked one from the package lookup, escapes unchanged through sneakyThrow.
 */
package app.net;

import android.content.pm.PackageManager;

import session.AppSession;
import com.bumptech.glide.f;
import com.drake.net.interceptor.RequestInterceptor;
import com.drake.net.request.BaseRequest;
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals;
import com.selbenex.evzh.charging.EvApplication;
import com.selbenex.evzh.config.AppConfig;

public final class HeaderInterceptor implements RequestInterceptor {
   @Override
    public final void interceptor(BaseRequest request) {
        try {
            if (request.headers().get("EVC-AppType") == null) {
                String appType = AppConfig.getHeaderParams().appType;
                request.addHeader("EVC-AppType", appType);
            }
            if (request.headers().get("EVC-Version") == null) {
                EvApplication application = EvApplication.instance;
                PackageManager pm = AppGlobals.app().getPackageManager();
                String packageName = AppGlobals.app().getPackageName();
                // The version is looked up again on every request that lacks the header; version
                // name 2.1.0 becomes the value V2.1.0.
                String versionName = pm.getPackageInfo(packageName, 0).versionName;
                f.g(versionName, "EvApplication.instance.p\u2026  0\n        ).versionName");
                String versionCode = versionName;
                request.addHeader("EVC-Version", "V".concat(versionCode));
            }
            // These headers are added without checking for existing values, so the token is
            // whatever AppSession.tokenStore holds when the request is intercepted.
            String language = logging.CommonUtils.getLanguage();
            request.addHeader("EVC-Language", language);
            String base64AppKind = AppConfig.getHeaderParams().appKind;
            request.addHeader("EVC-AppKind", base64AppKind);
            String sessionToken = AppSession.tokenStore.getToken();
            request.addHeader("EVC-Token", sessionToken);
            request.addHeader("EVC-LoginType", "1");
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (e.g. from getPackageInfo) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the Throwable propagates as is, without wrapping.
        throw (T) thrown;
    }
}
