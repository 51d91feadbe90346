/*
 * Wraps one request so its completer can be attached through either of two static helpers, mode 0
 * using one and any other value the other, with the helper's result becoming the future's tag.
 */
package app.parcel2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class d_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final RequestWithCallback b;

    public d_2(RequestWithCallback requestWithCallback, int i) {
        this.a = i;
        this.b = requestWithCallback;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return RequestWithCallback.b(this.b, completer);
            default:
                return RequestWithCallback.a(this.b, completer);
        }
    }
}
