/*
 * A stateless callback whose only field is a mode number, read only by getInterpolation. Failures
 * are logged at debug level with the exception's message, results are discarded, a view matches
 * exactly when it has focus, and each get call builds a new surface processor.
 */
package androidx.camera.core.processing;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.util.Supplier;

import callbacks.ResultCallback;

import tasks.FailureListener;

import views.ViewPredicate;

public final class e_2 implements Supplier, Interpolator, FailureListener, ResultCallback, ViewPredicate {
    public final int a;

    public e_2(int i) {
        this.a = i;
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.d("BarcodeScanningActivity", "Error: " + exc.getMessage());
    }

    @Override
    public final void onResult(Object obj) {
    }

    @Override
    public final boolean matches(View view) {
        return view.hasFocus();
    }

    @Override
    public final Object get() {
        return new DefaultSurfaceProcessor();
    }

    @Override
    public final float getInterpolation(float f) {
        // Modes 1 to 6 each pick one easing helper; 0 and any unlisted value use the default one.
        switch (this.a) {
            case 1:
                return Transition.c(f);
            case 2:
                return Transition.d(f);
            case 3:
                return Transition.a(f);
            case 4:
                return Transition.b(f);
            case 5:
                return Transition.g(f);
            case 6:
                return Transition.h(f);
            default:
                return Transition.e(f);
        }
    }
}
