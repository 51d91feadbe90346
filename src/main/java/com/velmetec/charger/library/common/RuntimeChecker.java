/*
 * A single-method contract for a runtime check; each implementer decides what is checked.
 */
package com.velmetec.charger.library.common;

public interface RuntimeChecker {
    void checkRuntime();
}
