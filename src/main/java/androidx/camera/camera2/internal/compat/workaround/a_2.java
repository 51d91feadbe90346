/*
 * Packs a mode number and one target object into a single callback that can stand in for nine
 * listener interfaces, and each method casts the target to the type its interface needs. Only
 * attachCompleter reads the mode. Every other method ignores it and assumes the object was built
 * with a matching target, so a wrong pairing fails with a ClassCastException when the method is
 * called, not when the object is built. The methods share nothing beyond the two final fields and
 * need no call order.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import functions.BinaryFunction;

import com.common.lib.mlkit.BarcodeScanningActivity;
import com.selbenex.evzh.charging.R;

import tasks.CompletionListener;
import tasks.FailureListener;
import tasks.ResultSlot;

import keys.KeyResponseHandler;

import messaging.MessageReply;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONException;
import org.json.JSONObject;

import views.ViewPredicate;

public final class a_2 implements CallbackToFutureAdapter.Resolver, Interpolator, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, FailureListener, CompletionListener, MessageReply, ViewPredicate, EventListener.Factory {
    /**
     * Selects the helper attachCompleter forwards to: 0 through 4 each pick one, and any other
     * value falls through to the audio source.
     */
    public final int a;
    /**
     * Its runtime type must match the interface method that will be called; for reply it is itself
     * another a_2 that holds a key response handler.
     */
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        BarcodeScanningActivity barcodeScanningActivity = (BarcodeScanningActivity) this.b;
        // A duration of 0 is Toast.LENGTH_SHORT, and the exception is never inspected, so every
        // failure shows the same message.
        Toast.makeText(barcodeScanningActivity, R.string.change_picture, 0).show();
    }

    @Override
    public final void reply(Object obj) {
        // There are two levels of wrapping: the outer target is another a_2, and that inner
        // object's target is what receives the result.
        a_2 callback = (a_2) this.b;
        boolean handled;
        // A null reply, or JSON without a readable boolean under handled, is treated as not
        // handled, so the handler is still notified.
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                handled = false;
            }
        } else {
            handled = false;
        }
        ((KeyResponseHandler) callback.b).onResponse(handled);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) this.b, completer);
            case 1:
                return CameraRepository.a((CameraRepository) this.b, completer);
            case 2:
                return DeferrableSurface.b((DeferrableSurface) this.b, completer);
            case 3:
                return LiveDataObservable.d((LiveDataObservable) this.b, completer);
            case 4:
                return Futures.a((com.google.common.util.concurrent.a_2) this.b, completer);
            default:
                return AudioSource.a((AudioSource) this.b, completer);
        }
    }

    @Override
    public final boolean matches(View view) {
        boolean matched = false;
        // The loop walks the whole array without stopping at the first hit; an empty array yields
        // false, and so does a null view, since isInstance is false for null.
        for (Class<?> cls : (Class[]) this.b) {
            matched |= cls.isInstance(view);
        }
        return matched;
    }

    @Override
    public final EventListener create(Call call) {
        return Util.b((EventListener) this.b, call);
    }

    @Override
    public final void onComplete(ResultSlot resultSlot) {
        ImageProxy imageProxy = (ImageProxy) this.b;
        // The image is closed whether the task succeeded or failed, since the result slot is never
        // examined.
        imageProxy.close();
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.f((String) this.b, f);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.a((View) this.b, inputContentInfoCompat, i, bundle);
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        FragmentKt.a((BinaryFunction) this.b, str, bundle);
    }
}
