/*
 * Fans messages out to listeners through one shared instance whose listener methods all lock it.
 */
package com.velmetec.charger.library.print;

import java.util.ArrayList;

public class PrintUtil {

    private ArrayList<OnPrintListener> listeners;

    private PrintUtil() {
    }

    /**
     * Marked volatile so that double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile PrintUtil instance = null;

    public static PrintUtil getInstance() {
        if (instance == null) {
            synchronized (PrintUtil.class) {
                if (instance == null) {
                    instance = new PrintUtil();
                }
            }
        }
        return instance;
    }
    /**
     * The list is created on first registration, and the contains check skips a listener that is
     * already present by equals.
     */
    public synchronized void addListener(OnPrintListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void print(String msg) {
        if (listeners == null) {
            return;
        }
        // Callbacks run under the lock. A listener that adds or removes listeners inside print
        // changes the list mid-iteration, which ArrayList rejects with
        // ConcurrentModificationException.
        for (OnPrintListener listener : listeners) {
            listener.print(msg);
        }
    }
    public synchronized void removeListener(OnPrintListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    public interface OnPrintListener {
        void print(String msg);
    }

}
