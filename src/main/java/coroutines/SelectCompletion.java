/*
 * Completion handler that reports a finished job to a select clause. invoke treats its argument as
 * the completion cause (a Throwable), runs handle, and returns the unit value. handle ignores that
 * cause. Depending on kind, it hands the select either a value derived from the job's own state or
 * the plain unit value.
 */
package coroutines;

import com.google.android.gms.internal.mlkit_vision_barcode.w9_2;

import runtime.UnitValue;
import selection.SelectInstance;

public final class SelectCompletion extends JobCompletionNode {
    public final int kind;
    public final kotlinx.coroutines.h_2 job;
    public final SelectInstance select;

    public SelectCompletion(kotlinx.coroutines.h_2 job, SelectInstance select, int i) {
        super();
        this.kind = i;
        this.job = job;
        this.select = select;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue a = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                handle((Throwable) obj);
                return a;
            default:
                handle((Throwable) obj);
                return a;
        }
    }

    @Override
    public final void handle(Throwable th) {
        int i = this.kind;
        SelectInstance select = this.select;
        kotlinx.coroutines.h_2 job = this.job;
        switch (i) {
            case 0: {
                // Kind 0 reads the job's state through F(); after the check below, that state
                // becomes the value the select receives.
                Object state = job.F();
                // Exceptional states are passed on as they are, other states are unwrapped first
                Object result = !(state instanceof ExceptionalState) ? w9_2.a(state) : state;
                ((kotlinx.coroutines.selects.b_2) select).h(job, result);
                return;
            }
            // Any kind other than 0 only signals that the job finished, so the select gets the
            // unit value instead of a result.
            default: {
                UnitValue a = UnitValue.INSTANCE;
                ((kotlinx.coroutines.selects.b_2) select).h(job, a);
                return;
            }
        }
    }
}
