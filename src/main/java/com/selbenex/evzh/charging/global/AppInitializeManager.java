/*
 * Sets up the app from one static entry point, initialize, which stores the Application first
 * because later steps read it back. It publishes the context to the holders, plants a file log
 * tree, and opens the ObjectBox store. Then it starts the SDKs and network layers that depend on
 * those globals, and registers connectivity monitoring. A plain DbException or a
 * FileCorruptException while opening the store is swallowed, so startup goes on without a store.
 * Any other exception propagates.
 */
package com.selbenex.evzh.charging.global;

import flags.FeatureSwitch;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import startup.ContextSetup;

import com.velmetec.charger.library.CDBleClient;
import com.velmetec.charger.library.CDSDKInitializer;
import com.bumptech.glide.f;
import com.drake.net.NetConfig;
import com.google.android.gms.internal.mlkit_vision_barcode.n1_2;
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase;
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals;
import com.selbenex.evzh.charging.EvApplication;
import com.selbenex.evzh.charging.flutter.FlutterDelegateHolder;
import com.selbenex.evzh.config.AppConfig;
import com.selbenex.evzh.charging.utils.sys.NetworkUtils;
import com.tencent.bugly.crashreport.CrashReport;

import app.net.AppConstants;
import app.config.ThirdPartyParams;
import app.charging.monitor.NetworkCallbackHandler;
import app.charging.monitor.NetworkChangeReceiver;

import appcontext.AppContextHolder;

import handlers.ContextOwner;

import com.selbenex.evzh.charging.data.database.MyObjectBox;

import lifecycle.AppLifecycleTracker;
import uikit.UiKit;

import android.os.Handler;
import android.os.Looper;

import io.objectbox.exception.DbException;
import io.objectbox.exception.FileCorruptException;

import java.util.ArrayList;

import logging.FileLogTree;
import logging2.LogFacade;
import logging2.Tree;

import provider.ContextProvider;

/**
 * One-shot process startup. The order is logging, database, charger SDK, network config, Flutter
 * engine and channels, crash reporting, UI kit, then connectivity monitoring. Later steps read state
 * the earlier ones set.
 */
public abstract class AppInitializeManager {

   /**
    * Starts as true; initialize does not change it.
    */
   public static volatile boolean initialized = true;

    /**
     * Set at the top of initialize. The crash-report, UI and network steps read it back and fail
     * if it is still null.
     */
    public static  Application application;

    public static void initialize(Application context){
        f.h(context, "context");
      application = context;
        // Fills the holder only when it is empty, so a value set earlier is kept.
        if (AppContextHolder.app== null) {
            AppContextHolder.app = context;
        }

        // The single tracker instance receives both the component callbacks and the activity
        // lifecycle callbacks.
        AppLifecycleTracker callbacks = AppLifecycleTracker.INSTANCE;
        AppLifecycleTracker.contextProvider = new ContextProvider(context);
        Application componentApp = AppContextHolder.app;
        if (componentApp == null) {
            componentApp = AppContextHolder.requireApp();
        }
        componentApp.registerComponentCallbacks(callbacks);
        Application activityApp = AppContextHolder.app;
        if (activityApp == null) {
            activityApp = AppContextHolder.requireApp();
        }
        activityApp.registerActivityLifecycleCallbacks(callbacks);
        ContextSetup.setup(context);
        FeatureSwitch.setEnabled(true);
         EvApplication evApp = EvApplication.instance;
        FileLogTree fileLogTree = new FileLogTree(AppGlobals.app());
        if ((Tree) fileLogTree == LogFacade.ROOT_TREE) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        ArrayList arrayList = LogFacade.trees;
        // Locks the list so that adding the tree and copying the snapshot into ROOT_TREES happen
        // as one step. Readers always see a complete array.
        synchronized (arrayList) {

            arrayList.add(fileLogTree);
            Object[] array = arrayList.toArray(new Tree[arrayList.size()]);
            LogFacade.ROOT_TREES = (Tree[]) array;
        }

        try {
            // The store lives in the app's files under the default name "objectbox".
            AppDatabase.store = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
        } catch (DbException e) {
            // A broken or corrupt database is tolerated: the app starts without a store.
            if (f.c(e.getClass(), DbException.class) || (e instanceof FileCorruptException)) {
                e.toString();
            }else {
                // A DbException subclass other than FileCorruptException and its subclasses is
                // rethrown here, and that stops startup.
                throw e;
            }

        }

        // The charger SDK is initialized before the BLE client is first obtained.
        CDSDKInitializer.initialize(context,false);
        CDBleClient.getInstance();
        n1_2.a = 3;
        EvApplication evApplication = EvApplication.instance;
        // Configures the network library with AppConstants.HOST as its base host and the
        // application context.
        NetConfig.INSTANCE.initialize(AppConstants.HOST, AppGlobals.app(), ThirdInitializer.INSTANCE);
        // FlutterBoost starts its engine (cached as "flutter_boost_default_engine", route "/",
        // entrypoint "main"), registers the "<color-rectangle>" view and both channels, and follows
        // the activities.
        FlutterDelegateHolder.setup(context);
        LogFacade.debug("FlutterBoost setup >>> ");

         // application was set at the start of initialize, so in this flow this check and the two
         // below pass.
         Application buglyApp = AppInitializeManager.application;
        if (buglyApp == null) {
            f.H("mApp");
            throw null;
        }
        // The Bugly app id comes from the lazily loaded third-party config. The true argument
        // turns on Bugly's debug mode.
        CrashReport.initCrashReport(buglyApp,((ThirdPartyParams)  AppConfig.thirdParams.getValue()).buglyAppId, true);
        Application uiApp = AppInitializeManager.application;
        if (uiApp == null) {
            f.H("mApp");
            throw null;
        }
        // UiKit gets the application and a Handler on the main looper, so it can post work to the
        // UI thread.
        Handler uiHandler = new Handler(Looper.getMainLooper());
        UiKit.application = uiApp;
        UiKit.handler = uiHandler;
         Context appContext = AppInitializeManager.application;
        if (appContext == null) {
            f.H("mApp");
            throw null;
        }
        NetworkUtils networkUtils = new NetworkUtils(appContext);
         ContextOwner contextOwner2 = new ContextOwner();
        // The delay and the owner are set before any callback is registered, so the first events
        // already see them.
        networkUtils.antiJitterDelay = 1000L;
        networkUtils.contextOwner = contextOwner2;
        // registerDefaultNetworkCallback exists only from API 24. Older versions fall back to the
        // connectivity broadcast.
        if (Build.VERSION.SDK_INT >= 24) {
            networkUtils.listener = new NetworkCallbackHandler(networkUtils, 0);
            // Transport types 0, 1 and 3 are cellular, Wi-Fi and Ethernet. A request listing
            // several transport types matches a network that has any one of them.
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(0).addTransportType(1).addTransportType(3).build();


            // The listener serves the default-network callback and a second handler of the same
            // kind serves the request. A null ConnectivityManager skips both registrations.
            ConnectivityManager connectivityManager = networkUtils.connectivityManager;
            if (connectivityManager != null) {
                NetworkCallbackHandler networkCallbackHandler = networkUtils.listener;
                f.e(networkCallbackHandler);
                connectivityManager.registerDefaultNetworkCallback(networkCallbackHandler);
            }
            if (connectivityManager != null) {
                NetworkCallbackHandler networkCallbackHandler2 = new NetworkCallbackHandler(networkUtils, 0);
                f.e(networkCallbackHandler2);
                connectivityManager.registerNetworkCallback(request, networkCallbackHandler2);
            }
        } else {
            // Below API 24 the listener stays unset, and a receiver for CONNECTIVITY_CHANGE is
            // registered on the application context instead.
            networkUtils.callback = new NetworkChangeReceiver(networkUtils, contextOwner2);
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            appContext.registerReceiver(networkUtils.callback, intentFilter);
        }
    }
}
