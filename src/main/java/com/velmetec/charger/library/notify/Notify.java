/*
 * Base of every notification type, holding one string that all subclasses inherit.
 */
package com.velmetec.charger.library.notify;

public class Notify {

    String original;

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}
