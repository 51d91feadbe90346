/*
 * Base class for Flutter method-call handlers. The final onMethodCall only wraps the handler, call
 * and result in an OnMethodCallAction and launches it in MessageChannel's shared scope. Subclasses
 * supply handleMethodCall.
 */
package com.selbenex.evzh.charging.flutter.call;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CoroutineLauncher;

import com.selbenex.evzh.charging.flutter.channel.MessageChannel;

import kotlinx.coroutines.CoroutineScope;

public abstract class BasicMethodCallHandler implements MethodChannel.MethodCallHandler {

   /**
    * Shared with MessageChannel, so work from every handler runs on the main thread under one
    * supervisor job.
    */
   public final CoroutineScope scope = MessageChannel.scope;

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        f.h(call, "call");
         OnMethodCallAction block = new OnMethodCallAction(this, call, result);
        CoroutineLauncher.launch(this.scope, null, null, block, 3);
    }

    public abstract void handleMethodCall(MethodCall call, MethodChannel.Result result);
}
