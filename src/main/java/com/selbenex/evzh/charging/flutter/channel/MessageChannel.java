package com.selbenex.evzh.charging.flutter.channel;

import bridge.EventEmitter;
import bridge.PlatformChannel;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.fb_2;
import com.google.android.gms.internal.mlkit_vision_barcode.kb_2;
import com.google.gson.Gson;
import com.selbenex.evzh.charging.flutter.model.NativeToFlutterEntity;

import java.util.HashMap;

import coroutines.DispatcherHolder;

import lazyinit.LazyValue;

import scopes.TaskScope;

import logging2.LogFacade;

public abstract class MessageChannel  {

    public static final LazyValue gson =kotlin.a_2.b(MessageChannel$gson$2.instance);

    /**
     * Built once per process, when the class is first loaded. Everything launched in it runs on
     * DispatcherHolder.dispatcher.
     */
    public static final TaskScope scope= kb_2.a( fb_2.a().plus(DispatcherHolder.dispatcher));
    public static PlatformChannel nativeMethodChannel;


    public static EventEmitter eventSink;


    /**
     * Serialises the entity to JSON and sends it on eventSink. Calling this before eventSink is
     * assigned throws rather than dropping the message.
     */
    public static void transmitEntity(NativeToFlutterEntity flutterEntity) {
        LogFacade.debug("transmit entity >> +++");
        String flutterString = ((Gson) MessageChannel.gson.getValue()).toJson(flutterEntity);
        // If serialisation yields null, nothing is sent and nothing is thrown.
        if (flutterString != null) {
            LogFacade.debug("transmit entity >> " + flutterString);
            EventEmitter event = eventSink;
            if (event == null) {
                f.H("mEventSink");
                throw null;
            }
            event.send(flutterString);
        }
    }



    public static void transmitBoolean(String action,boolean success, HashMap params) {
        NativeToFlutterEntity flutterEntity = new NativeToFlutterEntity(action, params, null, success,4, null);
        transmitEntity(flutterEntity);
    }






    public static void transmitMap(HashMap flutterResult, String action) {
        NativeToFlutterEntity flutterEntity = new NativeToFlutterEntity( action,flutterResult, null, null, 12, null);
        transmitEntity(flutterEntity);
    }


}
