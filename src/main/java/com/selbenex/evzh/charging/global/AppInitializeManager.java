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
import com.didi.drouter.router.j_2;
import com.drake.net.NetConfig;
import com.google.android.gms.internal.mlkit_vision_barcode.n1_2;
import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;
import com.google.android.gms.internal.mlkit_vision_barcode.y8_2;
import com.google.android.gms.internal.mlkit_vision_barcode.z1_2;
import com.google.android.gms.internal.mlkit_vision_common.pa_2;
import com.selbenex.evzh.charging.EvApplication;
import com.selbenex.evzh.charging.flutter.FlutterDelegateHolder;
import com.selbenex.evzh.charging.flutter.channel.MessageChannel;
import com.selbenex.evzh.config.AppConfig;
import com.selbenex.evzh.charging.utils.sys.NetworkUtils;
import com.tencent.bugly.crashreport.CrashReport;

import app.net.AppConstants;
import app.config.ThirdPartyParams;
import app.channel.MethodCallDispatcher;
import app.charging.monitor.NetworkCallbackHandler;
import app.charging.monitor.NetworkChangeReceiver;

import appcontext.AppContextHolder;

import handlers.ContextOwner;

import boost.BoostManager;
import bridge.PlatformChannel;
import dart.EntrypointExecutor;
import dart.EntrypointSpec;
import database.StoreBuilder;
import enginecache.EngineCache;
import enginelifecycle.EngineActivityLifecycle;
import flutterhost.AppBoostDelegate;
import injector.EngineInjector;
import lifecycle.AppLifecycleTracker;
import platformview.ViewFactoryRegistry;
import uikit.UiKit;
import views.ColorRectangleViewFactory;

import io.flutter.plugin.platform.m_2;
import io.objectbox.BoxStore;
import io.objectbox.exception.DbException;
import io.objectbox.exception.FileCorruptException;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import logging.FileLogTree;
import logging2.LogFacade;
import logging2.LogTree;

import lazyinit.LazyValue;

import provider.ContextProvider;

/**
 * One-shot process startup. The order is logging, database, charger SDK, network config, Flutter
 * engine, channels, crash reporting, UI kit, then connectivity monitoring. Later steps read state
 * the earlier ones set.
 */
public abstract class AppInitializeManager {

   public static volatile boolean initialized = true;

    public static  Application application;

    public static void initialize(Application context){
        f.h(context, "context");
      application = context;
        // An application already stored in AppContextHolder is kept; this only fills an empty
        // slot.
        if (AppContextHolder.app== null) {
            AppContextHolder.app = context;
        }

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
        FileLogTree fileLogTree = new FileLogTree(pa_2.j());
        // Planting the root tree into its own list would make every log call dispatch back into
        // itself.
        if (fileLogTree == LogFacade.ROOT_TREE) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        ArrayList arrayList = LogFacade.trees;
        // The list and the ROOT_TREES array snapshot are updated under one lock. The array is
        // rebuilt on every add, so readers never see a half-built list.
        synchronized (arrayList) {

            arrayList.add(fileLogTree);
            Object[] array = arrayList.toArray(new LogTree[arrayList.size()]);
            LogFacade.ROOT_TREES = (LogTree[]) array;
        }

        try {
            StoreBuilder builder = j_2.h();
            builder.setContext(context.getApplicationContext());
            // The directory is derived only when none is set. The name defaults to "objectbox".
            // With baseDirectory /data/x the result is /data/x/objectbox; without one it is the
            // relative path "objectbox".
            if (builder.directory == null) {
                String name = builder.name;
                if (name == null) {
                    name = "objectbox";
                }
                builder.name = name;
                File baseDirectory = builder.baseDirectory;
                builder.directory = baseDirectory != null ? new File(baseDirectory, name) : new File(name);
            }
             BoxStore store = new BoxStore(builder);
            z1_2.a = store;
        } catch (DbException e) {
            // A broken or corrupt database is tolerated: the app starts without a store.
            if (f.c(e.getClass(), DbException.class) || (e instanceof FileCorruptException)) {
                e.toString();
            }else {
                throw e;
            }

        }

        CDSDKInitializer.initialize(context,false);
        CDBleClient.getInstance();
        n1_2.a = 3;
        EvApplication evApplication = EvApplication.instance;
        NetConfig.INSTANCE.initialize(AppConstants.HOST, pa_2.j(), AppInitializeManager$initThird$2.instance);
        LazyValue lazy= FlutterDelegateHolder.flutterBoostDelegate;
         EngineInjector injector = EngineInjector.instance();
        // The Flutter loader must be started before an engine is created and before bundlePath is
        // read below.
        injector.loader.startInitialization(context);

        BoostManager boostManager = x8_2.a;
        AppBoostDelegate delegate = (AppBoostDelegate) FlutterDelegateHolder.flutterBoostDelegate.getValue();
        boostManager.backForegroundEventOverridden = false;
        y8_2.a = false;
        // An engine already held by BoostManager is reused. Only a newly created engine is cached
        // under "flutter_boost_default_engine".
        io.flutter.embedding.engine.c_2 engine = BoostManager.getEngine();
        if (engine == null) {
            if (engine == null) {
                m_2 platformController = new m_2();
                engine = new io.flutter.embedding.engine.c_2(context, null, platformController, null, true, false);
            }
            EngineCache.getInstance().engines.put("flutter_boost_default_engine", engine);
        }

        // The route and entrypoint are applied only when Dart is not running yet, so a reused
        // engine is not restarted. The route is set before execute so the first screen is "/".
        if (!engine.c.executingDart) {
            engine.i.channel.invokeMethod("setInitialRoute", "/", null);
            String bundlePath = EngineInjector.instance().loader.appInfo.bundlePath;
             EntrypointSpec entrypoint = new EntrypointSpec(bundlePath, "main");
            engine.c.execute(entrypoint, null);
        }
        LogFacade.debug("FlutterBoost setup >>> ");
        ViewFactoryRegistry registry = engine.p.registry;
         ColorRectangleViewFactory colorRectangleFactory = new ColorRectangleViewFactory();
        Map map = registry.factories;
         boolean containsKey = map.containsKey("<color-rectangle>");
        // An existing "<color-rectangle>" factory is kept; this one never replaces it.
        if (!containsKey) {
            map.put("<color-rectangle>", colorRectangleFactory);
        }

        LazyValue gsonLazy = MessageChannel.gson;
        io.flutter.embedding.engine.c_2 mainEngine = BoostManager.getEngine();
        f.g(mainEngine, "instance().engine");

         LogFacade.debug("registerReceiveChannel >>> ");
        io.flutter.embedding.engine.c_2 channelEngine = mainEngine;
        EntrypointExecutor c = channelEngine.c;
        // Both channel names must match the ones used on the Dart side, or calls go unanswered.
        PlatformChannel receiveChannel =  new PlatformChannel(c.messenger, "com.velmetec.flutter/call_Flutter", 1);

        MethodCallDispatcher methodCallDispatcher= new MethodCallDispatcher();
        receiveChannel.setCallHandler(methodCallDispatcher);
        LogFacade.debug("registerTransmitChannel >>> ");
        PlatformChannel nativeMC= new PlatformChannel(c.messenger, "com.velmetec.flutter/call_native", 0);
        LogFacade.debug("registerTransmitChannel >>> mNativeMC=" + String.valueOf(nativeMC) + " ");
        MessageChannel.nativeMethodChannel =  nativeMC;
         ContextOwner contextOwner = new ContextOwner();
        PlatformChannel transmitChannel = MessageChannel.nativeMethodChannel;
        if (transmitChannel == null) {
            f.H("mNativeEventChannel");
            throw null;
        }
        transmitChannel.setStreamHandler(contextOwner);
        boostManager.getPlugin().delegate = delegate;
        boolean overridden=boostManager.backForegroundEventOverridden;
        // This reads the flag that was set to false above, so the lifecycle callbacks see a
        // non-overridden value.
        EngineActivityLifecycle lifecycleCallbacks = new EngineActivityLifecycle(boostManager, overridden);
        context.registerActivityLifecycleCallbacks(lifecycleCallbacks);

         Application buglyApp = AppInitializeManager.application;
        if (buglyApp == null) {
            f.H("mApp");
            throw null;
        }
        // Crash reporting starts only after the Flutter setup, so failures in the steps above
        // happen before it is active.
        CrashReport.initCrashReport(buglyApp,((ThirdPartyParams)  AppConfig.thirdParams.getValue()).buglyAppId, true);
        Application uiApp = AppInitializeManager.application;
        if (uiApp == null) {
            f.H("mApp");
            throw null;
        }
        com.google.android.gms.internal.mlkit_common.m_2 uiHandler = new com.google.android.gms.internal.mlkit_common.m_2();
        UiKit.application = uiApp;
        UiKit.handler = uiHandler;
         Context appContext = AppInitializeManager.application;
        if (appContext == null) {
            f.H("mApp");
            throw null;
        }
        NetworkUtils networkUtils = new NetworkUtils(appContext);
         ContextOwner contextOwner2 = new ContextOwner();
        networkUtils.antiJitterDelay = 1000L;
        networkUtils.antiJitterJob = contextOwner2;
        // From API 24 the NetworkCallback path is used, since registerDefaultNetworkCallback needs
        // 24. Older versions fall back to the CONNECTIVITY_CHANGE broadcast.
        if (Build.VERSION.SDK_INT >= 24) {
            networkUtils.listener = new NetworkCallbackHandler(networkUtils, 0);
            // Transport types 0, 1 and 3 are NetworkCapabilities TRANSPORT_CELLULAR,
            // TRANSPORT_WIFI and TRANSPORT_ETHERNET.
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(0).addTransportType(1).addTransportType(3).build();


            // The same listener serves both the default-network callback and the request. A null
            // ConnectivityManager skips both registrations.
            ConnectivityManager connectivityManager = networkUtils.connectivityManager;
            if (connectivityManager != null) {
                NetworkCallbackHandler networkCallbackHandler = networkUtils.listener;
                f.e(networkCallbackHandler);
                connectivityManager.registerDefaultNetworkCallback(networkCallbackHandler);
            }
            if (connectivityManager != null) {
                NetworkCallbackHandler networkCallbackHandler2 = networkUtils.listener;
                f.e(networkCallbackHandler2);
                connectivityManager.registerNetworkCallback(request, networkCallbackHandler2);
            }
        } else {
            networkUtils.callback = new NetworkChangeReceiver(networkUtils, contextOwner2);
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            // The receiver is registered on the application context, so it lives as long as the
            // process.
            appContext.registerReceiver(networkUtils.callback, intentFilter);
        }
    }
}
