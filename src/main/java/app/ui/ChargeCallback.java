/*
 * Bridges an OperationCallback into a suspended coroutine: each instance holds a kind and a
 * CancellableContinuation, and onSuccess or onError resumes that continuation with a value picked
 * by kind. Success for kinds 0, 1, 7, 8 and unlisted kinds runs through handleResult, while kinds
 * 2 to 6 resume directly in onSuccess. Callers such as HomeTimeoutCallback tell failure from
 * success by the type of the resumed value, for example a String message. A null payload for kind
 * 2 or for an unlisted kind returns without resuming, so the awaiting coroutine stays suspended.
 */
package app.ui;

import com.velmetec.charger.library.response.QueryTempSmartModeResponse;
import com.selbenex.evzh.charging.data.bean.PileState;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;

import callback.OperationCallback;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import app.strategy.ChargeSuccessResult;

import java.util.List;

public final class ChargeCallback implements OperationCallback {
    // selects which request this callback answers and what it resumes the continuation with
    public final int kind;
    public final CancellableContinuation continuation;

    public ChargeCallback(CancellableContinuation continuationBlock, int i) {
        this.kind = i;
        this.continuation = continuationBlock;
    }

    /**
     * Kinds 0, 1 and 7 discard the payload and resume with a new ChargeSuccessResult, so even a
     * null payload resumes. Kind 8 passes the payload through and builds a new object only when it
     * is null. Unlisted kinds pass a non-null payload through and, on null, return without
     * resuming, which leaves the awaiting coroutine suspended.
     */
    public final void handleResult(ChargeSuccessResult chargeSuccessResult) {
        int i = this.kind;
        CancellableContinuation continuationBlock = this.continuation;
        switch (i) {
            case 0:
                ChargeSuccessResult chargeSuccessResult2 = new ChargeSuccessResult();
                continuationBlock.resumeWith(chargeSuccessResult2);
                return;
            case 1:
                ChargeSuccessResult chargeSuccessResult3 = new ChargeSuccessResult();
                continuationBlock.resumeWith(chargeSuccessResult3);
                return;
            case 7:
                ChargeSuccessResult chargeSuccessResult4 = new ChargeSuccessResult();
                continuationBlock.resumeWith(chargeSuccessResult4);
                return;
            case 8:
                if (chargeSuccessResult == null) {
                    chargeSuccessResult = new ChargeSuccessResult();
                }
                continuationBlock.resumeWith(chargeSuccessResult);
                return;
            default:
                if (chargeSuccessResult != null) {
                    continuationBlock.resumeWith(chargeSuccessResult);
                    return;
                }
                return;
        }
    }

    /**
     * The data argument is not read by any kind; only code and errMsg shape the resumed value.
     */
    @Override
    public final void onError(int code, String errMsg, String data) {
        Unit unitValue = Unit.INSTANCE;
        int i = this.kind;
        CancellableContinuation continuationBlock = this.continuation;
        // Errors never resume with an exception. Kinds 0, 1, 7 and unlisted kinds get the message,
        // 2 gets PileState.DEFAULT, and 3 to 6 get Unit.
        switch (i) {
            case 0:
                com.bumptech.glide.f.h(errMsg, "errMsg");
                continuationBlock.resumeWith(errMsg);
                return;
            case 1:
                com.bumptech.glide.f.h(errMsg, "errMsg");
                continuationBlock.resumeWith(errMsg);
                return;
            case 2:
                com.bumptech.glide.f.h(errMsg, "errMsg");
                PileState pileState = PileState.DEFAULT;
                continuationBlock.resumeWith(pileState);
                return;
            case 3:
                com.bumptech.glide.f.h(errMsg, "errMsg");
                continuationBlock.resumeWith(unitValue);
                return;
            case 4:
                com.bumptech.glide.f.h(errMsg, "errMsg");
                continuationBlock.resumeWith(unitValue);
                return;
            case 5:
                com.bumptech.glide.f.h(errMsg, "errMsg");
                continuationBlock.resumeWith(unitValue);
                return;
            case 6:
                com.bumptech.glide.f.h(errMsg, "errMsg");
                continuationBlock.resumeWith(unitValue);
                return;
            case 7:
                com.bumptech.glide.f.h(errMsg, "errMsg");
                continuationBlock.resumeWith(errMsg);
                return;
            // Kind 8 resumes with the numeric error code boxed as an Integer instead of the
            // message, so code 500 resumes the coroutine with Integer 500.
            case 8:
                com.bumptech.glide.f.h(errMsg, "errMsg");
                Integer valueOf = Integer.valueOf(code);
                continuationBlock.resumeWith(valueOf);
                return;
            default:
                com.bumptech.glide.f.h(errMsg, "errMsg");
                continuationBlock.resumeWith(errMsg);
                return;
        }
    }

    /**
     * Each kind casts the payload to the type it expects, so a payload of another type throws
     * ClassCastException inside this callback rather than reaching the coroutine. A null payload
     * passes every cast, and what happens next depends on the kind.
     */
    @Override
    public final void onSuccess(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        int i = this.kind;
        CancellableContinuation continuationBlock = this.continuation;
        switch (i) {
            // Kinds 0 and 1 are the start and stop requests made by HomeTimeoutCallback;
            // handleResult ignores the payload content for both.
            case 0:
                handleResult((ChargeSuccessResult) obj);
                return;
            case 1:
                handleResult((ChargeSuccessResult) obj);
                return;
            case 2:
                PileState pileState = (PileState) obj;
                // A null PileState returns without resuming, so the awaiting coroutine stays
                // suspended.
                if (pileState == null) {
                    return;
                }
                continuationBlock.resumeWith(pileState);
                return;
            case 3:
                // Kinds 3 to 6 only cast the payload and always resume with Unit. A payload
                // of another type throws ClassCastException before resuming.
                QueryTempSmartModeResponse queryTempSmartModeResponse = (QueryTempSmartModeResponse) obj;
                continuationBlock.resumeWith(unitValue);
                return;
            case 4:
                ChargeModeEnum chargeModeEnum = (ChargeModeEnum) obj;
                continuationBlock.resumeWith(unitValue);
                return;
            case 5:
                List list = (List) obj;
                // The inner switch tests the same kind again. Both of its arms resume with Unit,
                // so the result does not depend on which arm runs.
                switch (i) {
                    case 5:
                        continuationBlock.resumeWith(unitValue);
                        break;
                    default:
                        continuationBlock.resumeWith(unitValue);
                        break;
                }
                return;
            case 6:
                List list2 = (List) obj;
                // For kind 6 the inner switch takes its default arm, which also resumes with Unit.
                switch (i) {
                    case 5:
                        continuationBlock.resumeWith(unitValue);
                        break;
                    default:
                        continuationBlock.resumeWith(unitValue);
                        break;
                }
                return;
            case 7:
                handleResult((ChargeSuccessResult) obj);
                return;
            // Kind 8 goes through handleResult, which substitutes a new ChargeSuccessResult when
            // the payload is null.
            case 8:
                handleResult((ChargeSuccessResult) obj);
                return;
            default:
                handleResult((ChargeSuccessResult) obj);
                return;
        }
    }
}
