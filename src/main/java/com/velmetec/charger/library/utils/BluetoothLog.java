/*
 * Logging facade that forwards to android.util.Log under one fixed tag, with every method
 * returning at once unless Constants.DEBUG is true. Throwable overloads first turn the exception
 * and its causes into one string, then log it through the matching String method.
 */
package com.velmetec.charger.library.utils;

import android.util.Log;

import com.velmetec.charger.library.common.Constants;

import java.io.PrintWriter;
import java.io.StringWriter;

public class BluetoothLog {
    private static final String LOG_TAG = "velmetec-SDK";

    /**
     * Prints the full stack trace of each throwable down the getCause chain, one after another,
     * into one string.
     */
    private static String getThrowableString(Throwable e) {
        Throwable currentThrowable = e;
        StringWriter mStringWriter = new StringWriter();
        PrintWriter mPrintWriter = new PrintWriter(mStringWriter);
        try {
            while (currentThrowable != null) {
                currentThrowable.printStackTrace(mPrintWriter);
                currentThrowable = currentThrowable.getCause();
            }

            String data = mStringWriter.toString();
            return data;
        } finally {
            // Closing in finally releases the writer even when printing throws.
            mPrintWriter.close();
        }
    }

    public static void d(String msg) {
        if(!Constants.DEBUG){
            return;
        }
        Log.d(LOG_TAG, msg);
    }

    public static void e(String msg) {
        if(!Constants.DEBUG){
            return;
        }
        Log.e(LOG_TAG, msg);
    }

    public static void e(Throwable e) {
        if(!Constants.DEBUG){
            return;
        }
        // The DEBUG check runs before the trace is built, so no string work happens when logging
        // is off.
        e(getThrowableString(e));
    }

    public static void i(String msg) {
        if(!Constants.DEBUG){
            return;
        }
        Log.i(LOG_TAG, msg);
    }

    public static void v(String msg) {
        if(!Constants.DEBUG){
            return;
        }
        Log.v(LOG_TAG, msg);
    }


    public static void w(String msg) {
        if(!Constants.DEBUG){
            return;
        }
        Log.w(LOG_TAG, msg);
    }

    public static void w(Throwable e) {
        if(!Constants.DEBUG){
            return;
        }
        // Same early return as the error overload, so warnings with stack traces are also dropped
        // when DEBUG is off.
        w(getThrowableString(e));
    }
}
