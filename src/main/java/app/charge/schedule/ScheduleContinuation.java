package app.charge.schedule;

import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;

import callback.OperationCallback;
import charging.callback.ChargeManager;
import kotlinx.coroutines.CancellableContinuation;

/**
 * One step of setting the schedule list, then going on with next (a further step or the waiting
 * continuation). Kind 0 sets its payload charge mode once the list is set; other kinds hand the
 * outcome on: a result as it is, an error as its message.
 */
public final class ScheduleContinuation implements OperationCallback {
    public final int kind;
    public final Object payload;
    public final Object next;

    public ScheduleContinuation(int kind, Object payload, Object next) {
        this.kind = kind;
        this.payload = payload;
        this.next = next;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 0) {
            ChargeManager.setChargeMode((ChargeModeEnum) payload, new BlockCallback((CancellableContinuation) next, 3));
        } else if (next instanceof OperationCallback) {
            ((OperationCallback) next).onSuccess(result);
        } else {
            ((CancellableContinuation) next).resumeWith(result);
        }
    }

    @Override
    public void onError(int code, String errMsg, String data) {
        if (next instanceof OperationCallback) {
            ((OperationCallback) next).onError(code, errMsg, data);
        } else {
            ((CancellableContinuation) next).resumeWith(errMsg);
        }
    }
}
