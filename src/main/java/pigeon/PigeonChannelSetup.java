/*
 * Static helpers serving several callers. Three setup methods attach handlers to the message
 * channels for url launcher, path provider and shared preferences. Two loaders return one-element
 * iterators and wrap any construction failure. The rest build Compose vector paths or put entries
 * into keyboard maps. The channel setups share one shape: for each method name they build a router
 * f object from the messenger, a prefixed channel name and a codec, then pass it a handler
 * carrying the api and an index, or null when api is null.
 */
package pigeon;

import androidx.compose.ui.graphics.vector.PathBuilder;

import callbacks.ListResultCallback;

import com.bumptech.glide.f;

import compat.DetachedType;

import coroutines.Service;

import io.flutter.embedding.android.KeyboardMap$1;
import io.flutter.embedding.android.KeyboardMap$2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import messaging.PigeonCodec;
import messaging.PluginMessenger;

import pathprovider.PathApi;
import pathprovider.PathChannelHandler;

import providers.DefaultRegistrant;
import providers.DefaultService;

import registry.Registrant;

import sharedprefs.PreferencesApi;
import sharedprefs.PreferencesChannelHandler;

import state.BooleanTable;

import tasks.MessengerTaskQueue;

import urllauncher.LauncherApi;
import urllauncher.LauncherChannelHandler;
import urllauncher.LauncherCodec;

/**
 * Helpers for pigeon-channel wiring and vector path building.
 */
public abstract class PigeonChannelSetup {
    /**
     * Accepts only null; any non-null api throws ClassCastException.
     */
    public static void assertNull(DetachedType api) {
        if (api != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Reads the Boolean at index and hands it, with name, to f.g before returning. The return
     * unboxes it, so a null value cannot come back as false; it throws NullPointerException if it
     * reaches the return.
     */
    public static boolean requireBoolean(BooleanTable message, int index, String name) {
        Boolean value = message.lookup(index);
        f.g(value, name);
        return value;
    }

    /**
     * Yields exactly one DefaultRegistrant. Any Throwable while building it is rethrown as
     * ServiceConfigurationError with the same message and cause, the same error type that
     * ServiceLoader iterators use.
     */
    public static Iterator loadRegistrants() {
        try {
            return Arrays.asList(new Registrant[]{new DefaultRegistrant()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * Same pattern as loadRegistrants, with one DefaultService.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new Service[]{new DefaultService()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * A null callback is a silent no-op; otherwise the list and status are passed on as given.
     */
    public static void notifyCallback(ArrayList arrayList, boolean status, ListResultCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onResult(arrayList, status);
    }

    /**
     * Covers five channels. The index given to each LauncherChannelHandler follows the order here,
     * 0 for canLaunchUrl through 4 for closeWebView, so adding or reordering channels must keep
     * each name paired with its index. With a null api, every channel gets null instead of a
     * handler.
     */
    public static void setupUrlLauncherApi(PluginMessenger messenger, LauncherApi api) {
        final String prefix = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.";
        LauncherCodec codec = LauncherCodec.INSTANCE;
        com.didi.fentavia.router.f openHandler0 = new com.didi.fentavia.router.f(messenger, prefix + "canLaunchUrl", codec);
        if (api != null) {
            openHandler0.g(new LauncherChannelHandler(api, 0));
        } else {
            openHandler0.g(null);
        }
        com.didi.fentavia.router.f openHandler1 = new com.didi.fentavia.router.f(messenger, prefix + "launchUrl", codec);
        if (api != null) {
            openHandler1.g(new LauncherChannelHandler(api, 1));
        } else {
            openHandler1.g(null);
        }
        com.didi.fentavia.router.f openHandler2 = new com.didi.fentavia.router.f(messenger, prefix + "openUrlInApp", codec);
        if (api != null) {
            openHandler2.g(new LauncherChannelHandler(api, 2));
        } else {
            openHandler2.g(null);
        }
        com.didi.fentavia.router.f openHandler3 = new com.didi.fentavia.router.f(messenger, prefix + "supportsCustomTabs", codec);
        if (api != null) {
            openHandler3.g(new LauncherChannelHandler(api, 3));
        } else {
            openHandler3.g(null);
        }
        com.didi.fentavia.router.f openHandler4 = new com.didi.fentavia.router.f(messenger, prefix + "closeWebView", codec);
        if (api != null) {
            openHandler4.g(new LauncherChannelHandler(api, 4));
        } else {
            openHandler4.g(null);
        }
    }

    /**
     * Seven channels, indexes 0 for getTemporaryPath through 6 for getExternalStoragePaths, each
     * kept paired with its name as in the url launcher setup.
     */
    public static void setupPathProviderApi(PluginMessenger messenger, PathApi api) {
        final String prefix = "dev.flutter.pigeon.PathProviderApi.";
        // Unlike the url launcher channels, each channel here gets its own task queue from the
        // messenger and its own PigeonCodec instance, and every one is passed the same constant
        // 10.
        MessengerTaskQueue taskQueue0 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler0 = new com.didi.fentavia.router.f(messenger, prefix + "getTemporaryPath", new PigeonCodec(), taskQueue0, 10);
        if (api != null) {
            openHandler0.g(new PathChannelHandler(api, 0));
        } else {
            openHandler0.g(null);
        }
        MessengerTaskQueue taskQueue1 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler1 = new com.didi.fentavia.router.f(messenger, prefix + "getApplicationSupportPath", new PigeonCodec(), taskQueue1, 10);
        if (api != null) {
            openHandler1.g(new PathChannelHandler(api, 1));
        } else {
            openHandler1.g(null);
        }
        MessengerTaskQueue taskQueue2 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler2 = new com.didi.fentavia.router.f(messenger, prefix + "getApplicationDocumentsPath", new PigeonCodec(), taskQueue2, 10);
        if (api != null) {
            openHandler2.g(new PathChannelHandler(api, 2));
        } else {
            openHandler2.g(null);
        }
        MessengerTaskQueue taskQueue3 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler3 = new com.didi.fentavia.router.f(messenger, prefix + "getApplicationCachePath", new PigeonCodec(), taskQueue3, 10);
        if (api != null) {
            openHandler3.g(new PathChannelHandler(api, 3));
        } else {
            openHandler3.g(null);
        }
        MessengerTaskQueue taskQueue4 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler4 = new com.didi.fentavia.router.f(messenger, prefix + "getExternalStoragePath", new PigeonCodec(), taskQueue4, 10);
        if (api != null) {
            openHandler4.g(new PathChannelHandler(api, 4));
        } else {
            openHandler4.g(null);
        }
        MessengerTaskQueue taskQueue5 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler5 = new com.didi.fentavia.router.f(messenger, prefix + "getExternalCachePaths", new PigeonCodec(), taskQueue5, 10);
        if (api != null) {
            openHandler5.g(new PathChannelHandler(api, 5));
        } else {
            openHandler5.g(null);
        }
        MessengerTaskQueue taskQueue6 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler6 = new com.didi.fentavia.router.f(messenger, prefix + "getExternalStoragePaths", new PigeonCodec(), taskQueue6, 10);
        if (api != null) {
            openHandler6.g(new PathChannelHandler(api, 6));
        } else {
            openHandler6.g(null);
        }
    }

    /**
     * Eight channels built the same way as the path provider ones, indexes 0 for remove through 7
     * for getAll.
     */
    public static void setupSharedPreferencesApi(PluginMessenger messenger, PreferencesApi api) {
        final String prefix = "dev.flutter.pigeon.SharedPreferencesApi.";
        MessengerTaskQueue taskQueue0 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler0 = new com.didi.fentavia.router.f(messenger, prefix + "remove", new PigeonCodec(), taskQueue0, 10);
        if (api != null) {
            openHandler0.g(new PreferencesChannelHandler(api, 0));
        } else {
            openHandler0.g(null);
        }
        MessengerTaskQueue taskQueue1 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler1 = new com.didi.fentavia.router.f(messenger, prefix + "setBool", new PigeonCodec(), taskQueue1, 10);
        if (api != null) {
            openHandler1.g(new PreferencesChannelHandler(api, 1));
        } else {
            openHandler1.g(null);
        }
        MessengerTaskQueue taskQueue2 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler2 = new com.didi.fentavia.router.f(messenger, prefix + "setString", new PigeonCodec(), taskQueue2, 10);
        if (api != null) {
            openHandler2.g(new PreferencesChannelHandler(api, 2));
        } else {
            openHandler2.g(null);
        }
        MessengerTaskQueue taskQueue3 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler3 = new com.didi.fentavia.router.f(messenger, prefix + "setInt", new PigeonCodec(), taskQueue3, 10);
        if (api != null) {
            openHandler3.g(new PreferencesChannelHandler(api, 3));
        } else {
            openHandler3.g(null);
        }
        MessengerTaskQueue taskQueue4 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler4 = new com.didi.fentavia.router.f(messenger, prefix + "setDouble", new PigeonCodec(), taskQueue4, 10);
        if (api != null) {
            openHandler4.g(new PreferencesChannelHandler(api, 4));
        } else {
            openHandler4.g(null);
        }
        MessengerTaskQueue taskQueue5 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler5 = new com.didi.fentavia.router.f(messenger, prefix + "setStringList", new PigeonCodec(), taskQueue5, 10);
        if (api != null) {
            openHandler5.g(new PreferencesChannelHandler(api, 5));
        } else {
            openHandler5.g(null);
        }
        MessengerTaskQueue taskQueue6 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler6 = new com.didi.fentavia.router.f(messenger, prefix + "clear", new PigeonCodec(), taskQueue6, 10);
        if (api != null) {
            openHandler6.g(new PreferencesChannelHandler(api, 6));
        } else {
            openHandler6.g(null);
        }
        MessengerTaskQueue taskQueue7 = messenger.createTaskQueue();
        com.didi.fentavia.router.f openHandler7 = new com.didi.fentavia.router.f(messenger, prefix + "getAll", new PigeonCodec(), taskQueue7, 10);
        if (api != null) {
            openHandler7.g(new PreferencesChannelHandler(api, 7));
        } else {
            openHandler7.g(null);
        }
    }

    /**
     * Appends a relative reflective curve, closes the subpath and returns the builder's whole node
     * list, not just the new nodes.
     */
    public static List reflectiveCurvePath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.reflectiveCurveToRelative(f, f2, f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Both lines are relative to the current point. From (2,3), arguments (4,0,0,5) reach (6,3)
     * and then (6,8), and close then joins back to the subpath start.
     */
    public static List closedRelativePath(PathBuilder pathBuilder, float lineToX, float lineToY, float x, float y) {
        pathBuilder.lineToRelative(lineToX, lineToY);
        pathBuilder.lineToRelative(x, y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Despite the names, the first two arguments are an absolute moveTo point, the third is a
     * horizontal delta and the fourth a vertical delta. For example, (1,1,3,2) gives points (1,1),
     * (4,1) and (4,2). The path is left open and no nodes are returned.
     */
    public static void relativeCornerPath(PathBuilder pathBuilder, float lineToHorizontalRelativeDx, float lineToVerticalRelativeDy, float moveToY, float moveToX) {
        pathBuilder.moveTo(lineToHorizontalRelativeDx, lineToVerticalRelativeDy);
        pathBuilder.horizontalLineToRelative(moveToY);
        pathBuilder.verticalLineToRelative(moveToX);
    }

    public static void doNothing() { }

    /**
     * Draws an absolute line to (x,y), then a relative vertical run. For example, (5,0,4) reaches
     * (5,0) and then (5,4) before closing.
     */
    public static void closedVerticalPath(PathBuilder pathBuilder, float x, float y, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
    }

    /**
     * Stores value under key, autoboxed to Long, and returns result whatever the map held before.
     */
    public static Long putKeyMappingAlt(long value, KeyboardMap$2 k, Long key, long result) {
        k.put(key, value);
        return result;
    }

    /**
     * Same as putKeyMappingAlt, for the other keyboard map type.
     */
    public static Long putKeyMapping(long value, KeyboardMap$1 k, Long key, long result) {
        k.put(key, value);
        return result;
    }

    /**
     * Returns the builder rather than nodes so callers can keep appending. For example, (2,2,3,-1)
     * moves to (2,2) and draws to (5,1).
     */
    public static PathBuilder moveLineRelative(float startX, float startY, float deltaX, float deltaY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineToRelative(deltaX, deltaY);
        return pathBuilder;
    }

    /**
     * Both pairs are absolute line targets: from the current point, lines go to (startX,startY)
     * and then (endX,endY), and close joins back to the subpath start. Starting at (0,0),
     * (4,0,4,3) outlines a right triangle.
     */
    public static List closedLinePath(PathBuilder pathBuilder, float startX, float startY, float endX, float endY) {
        pathBuilder.lineTo(startX, startY);
        pathBuilder.lineTo(endX, endY);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Starts a fresh builder at an absolute point, ready for further segments.
     */
    public static PathBuilder startPath(float startX, float startY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        return pathBuilder;
    }

    /**
     * Like moveLineRelative, but endX and endY are absolute coordinates, not deltas.
     */
    public static PathBuilder linePath(float startX, float startY, float endX, float endY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineTo(endX, endY);
        return pathBuilder;
    }
}
