/*
 * Sends messages from native code to Flutter. transmitBoolean and transmitMap wrap their data in a
 * NativeToFlutterEntity. transmitEntity turns that entity into JSON with a Gson that is built
 * lazily, then pushes the string through eventSink. The class also holds static state shared by
 * the Flutter code: the main-thread scope, the EventChannel created during Flutter setup, and the
 * sink.
 */
package com.selbenex.evzh.charging.flutter.channel;

import io.flutter.plugin.common.EventChannel;

import com.bumptech.glide.f;
import com.google.gson.Gson;
import com.selbenex.evzh.charging.flutter.model.NativeToFlutterEntity;

import java.util.HashMap;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import logging2.LogFacade;

public abstract class MessageChannel  {

    public static final Lazy gson = kotlin.LazyKt.lazy(GsonProvider.INSTANCE);

    /**
     * Built once per process, when the class is first loaded. Everything launched in it runs on
     * the main thread, where Flutter's replies go.
     */
    public static final CoroutineScope scope= CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    /**
     * Assigned when FlutterBoost's engine is configured, and given a ContextOwner as its stream
     * handler there.
     */
    public static EventChannel nativeMethodChannel;


    /**
     * Must be non-null before any transmit call, or transmitEntity fails instead of sending.
     */
    public static EventChannel.EventSink eventSink;


    public static void transmitEntity(NativeToFlutterEntity flutterEntity) {
        LogFacade.debug("transmit entity >> +++");
        String flutterString = ((Gson) MessageChannel.gson.getValue()).toJson(flutterEntity);
        if (flutterString != null) {
            LogFacade.debug("transmit entity >> " + flutterString);
            EventChannel.EventSink event = eventSink;
            // When no sink is present, the message is not queued or dropped silently; the call
            // fails.
            if (event == null) {
                f.H("mEventSink");
                throw null;
            }
            event.success(flutterString);
        }
    }



    public static void transmitBoolean(String action,boolean success, HashMap params) {
        // The third argument is always an empty string here, and the success flag is passed
        // through from the caller.
        NativeToFlutterEntity flutterEntity = new NativeToFlutterEntity(action, params, "", success);
        transmitEntity(flutterEntity);
    }






    public static void transmitMap(HashMap flutterResult, String action) {
        // Always sends with success set to true. The order of the arguments differs from
        // transmitBoolean, with the map first.
        NativeToFlutterEntity flutterEntity = new NativeToFlutterEntity( action,flutterResult, "", true);
        transmitEntity(flutterEntity);
    }


}
