package com.selbenex.evzh.charging.flutter.call;

import bridge.CallHandler;
import bridge.CallResult;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.u8_2;

import com.selbenex.evzh.charging.flutter.channel.MessageChannel;

import scopes.TaskScope;

import audio.MessageHandler;

public abstract class BasicMethodCallHandler implements CallHandler {

   /**
    * All handlers share the one MessageChannel scope, so their work runs on that scope's
    * dispatcher.
    */
   public final TaskScope scope = MessageChannel.scope;

    @Override
    public final void onMethodCall(MessageHandler call, MessageHandler result) {
        f.h(call, "call");
         // The call is handed to a block launched in scope. onMethodCall returns without waiting
         // for handleMethodCall to finish.
         BasicMethodCallHandler$onMethodCall$1 block = new BasicMethodCallHandler$onMethodCall$1(this, call, result, null);
        u8_2.g(this.scope, null, null, block, 3);
    }

    public abstract void handleMethodCall(MessageHandler call, CallResult result);
}
