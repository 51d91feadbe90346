// Small working replacement of DRouter's Request (DRouter is not served here):
// Request.build(uri).putExtra(..).start(context, callback) opens the activity whose
// @Router(scheme, host, path) matches the uri, found once among the manifest's activities; extras go
// into the intent, "router_start_activity_flags" become intent flags, and an ActivityCallback gets
// the activity's result through a headless fragment. A uri without a @Router activity is handed to
// the platform as a VIEW intent inside this package.
package com.didi.drouter.router;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.annotation.Router;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Request {
    public static final String START_ACTIVITY_FLAGS = "router_start_activity_flags";
    public static final String START_ACTIVITY_REQUEST_CODE = "router_start_activity_request_code";

    private static Map<String, Class<?>> routes;

    private final Uri uri;
    private final Bundle extra = new Bundle();

    private Request(Uri uri) {
        this.uri = uri;
    }

    public static Request build(String uri) {
        return new Request(Uri.parse(uri));
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtra() {
        return extra;
    }

    public Request putExtra(String key, String value) {
        extra.putString(key, value);
        return this;
    }

    public Request putExtra(String key, int value) {
        extra.putInt(key, value);
        return this;
    }

    public Request putExtra(String key, long value) {
        extra.putLong(key, value);
        return this;
    }

    public Request putExtra(String key, boolean value) {
        extra.putBoolean(key, value);
        return this;
    }

    public Request putExtra(String key, Serializable value) {
        extra.putSerializable(key, value);
        return this;
    }

    public Request putExtra(String key, Parcelable value) {
        extra.putParcelable(key, value);
        return this;
    }

    public Request putExtras(Bundle bundle) {
        extra.putAll(bundle);
        return this;
    }

    public void start() {
        start(null, null);
    }

    public void start(Context context) {
        start(context, null);
    }

    public void start(Context context, RouterCallback callback) {
        // With no context, this stub takes the application from the platform's ActivityThread
        // through reflection. DRouter instead uses the context given to its init.
        Context ctx = context != null ? context : currentApplication();
        Class<?> target = find(ctx, uri);
        // Without a @Router activity the uri goes to the platform, as a deep link inside this app.
        Intent intent = (target != null ? new Intent(ctx, target) : new Intent(Intent.ACTION_VIEW)
                .setPackage(ctx.getPackageName())).setData(uri).putExtras(extra);
        intent.addFlags(extra.getInt(START_ACTIVITY_FLAGS, 0));
        Activity activity = activityOf(ctx);
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (callback instanceof RouterCallback.ActivityCallback && activity instanceof FragmentActivity) {
            ResultFragment fragment = new ResultFragment();
            fragment.callback = (RouterCallback.ActivityCallback) callback;
            fragment.intent = intent;
            fragment.requestCode = extra.getInt(START_ACTIVITY_REQUEST_CODE, 1024);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "drouter_result").commitNowAllowingStateLoss();
        } else if (activity != null && extra.containsKey(START_ACTIVITY_REQUEST_CODE)) {
            activity.startActivityForResult(intent, extra.getInt(START_ACTIVITY_REQUEST_CODE));
        } else {
            try {
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                if (callback != null) callback.onResult(new Result(this, false));
                return;
            }
        }
        if (callback != null) callback.onResult(new Result(this, true));
    }

    private static synchronized Class<?> find(Context context, Uri uri) {
        if (routes == null) {
            routes = new HashMap<>();
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo info : activities != null ? activities : new ActivityInfo[0]) {
                    try {
                        Class<?> type = Class.forName(info.name);
                        Router router = type.getAnnotation(Router.class);
                        if (router != null) {
                            routes.put(router.scheme() + "://" + router.host() + router.path(), type);
                        }
                    } catch (ClassNotFoundException ignored) {
                        // declared but not built: no route
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // no package info: no routes
            }
        }
        return routes.get(uri.getScheme() + "://" + uri.getHost() + uri.getPath());
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to start from", e);
        }
    }

    /** Starts the activity for a result and hands the result to the callback. */
    public static class ResultFragment extends Fragment {
        RouterCallback.ActivityCallback callback;
        Intent intent;
        int requestCode;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int code, int resultCode, Intent data) {
            super.onActivityResult(code, resultCode, data);
            if (callback != null) callback.onActivityResult(resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
