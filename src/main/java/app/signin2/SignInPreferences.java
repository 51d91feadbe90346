/*
 * Lazily creates a single process-wide SignInPreferences under instanceLock. It is built from the
 * application context, so no caller's activity is kept in the static field, and it wraps a private
 * SharedPreferences file.
 */
package app.signin2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {
    public static SignInPreferences instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final SharedPreferences prefs;
    public final ReentrantLock lock = new ReentrantLock();

    public static SignInPreferences getInstance(Context context) {
        Preconditions.checkNotNull(context);
        // The lock covers both the null check and the assignment, so concurrent first calls still
        // build only one instance.
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            if (instance == null) {
                instance = new SignInPreferences(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    public SignInPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }
}
