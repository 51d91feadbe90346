/*
 * Holds network constants that are computed once when the class initializes. These are the
 * production API host and socket channel from AppConfig.hostParams, and query-string templates
 * that embed the installed app version. isMessageQueueUrl tells whether a URL starts with the
 * message queue prefix.
 */
package app.net;

import android.content.pm.PackageManager;

import app.config.HostParams;
import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals;
import com.selbenex.evzh.charging.EvApplication;
import com.selbenex.evzh.config.AppConfig;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import logging2.LogFacade;

public abstract class AppConstants {
    public static final String HOST;
    public final static long TIMEOUT = 5 + 30L;
    public final static String CHANNEL;

    public final static String commonParams;
    public final static String deviceParams;

    public static boolean isMessageQueueUrl(String url) {
        boolean res = false;
        if (url != null) {
            LogFacade.debug("checkWebUrlRequest url>> " + url);
            LogFacade.debug("checkWebUrlRequest HOST>> " + HOST);
            // The prefix match is case-sensitive; a null url returns false without logging.
            res = StringsKt.startsWith(url, "yy://__QUEUE_MESSAGE__",false);
        }
        return res;
    }

    static {
        try {
            Lazy hostParams = AppConfig.hostParams;
            HOST = ((HostParams)hostParams.getValue()).hostApiProd;
            CHANNEL = ((HostParams)hostParams.getValue()).wssProd;
            EvApplication application = EvApplication.instance;
            PackageManager pm = AppGlobals.app().getPackageManager();
            String packageName = AppGlobals.app().getPackageName();
            // getPackageInfo can throw a checked exception; the catch below rethrows it, which
            // makes class initialization fail and leaves AppConstants unusable for later callers.
            String versionName = pm.getPackageInfo(packageName, 0).versionName;
            f.g(versionName, "EvApplication.instance.p\u2026  0\n        ).versionName");
            String versionCode = versionName;
            // The template still holds placeholders: token and language as %s, and isShowConsole
            // as %d. timeStr is fixed at class load, so every later use carries the same time.
            // With version name 2.1.0, the version part reads version=V2.1.0.
            commonParams = "token=%s&language=%s&version=V" + versionCode + "&apptype=" + AppConfig.getHeaderParams().appType + "&appKind=" + AppConfig.getHeaderParams().appKind + "&env=prod&isShowConsole=%d&timeStr=" + System.currentTimeMillis();
            // Combines the deviceNumber=%s& prefix with commonParams, which adds one more
            // placeholder.
            deviceParams = android.support.v4.media.StringConcat.concat("deviceNumber=%s&", commonParams);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (e.g. from getPackageInfo) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unchecked; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
