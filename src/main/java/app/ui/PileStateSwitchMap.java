/*
 * Builds, once at class load, a table indexed by PileState ordinal that gives PREPARING through
 * FINISHING the numbers 1 to 5 and leaves every other state at 0. Each entry is guarded against
 * NoSuchFieldError, so a missing enum constant leaves its slot at 0 instead of failing class
 * initialization.
 */
package app.ui;

import com.selbenex.evzh.charging.data.bean.PileState;

public abstract class PileStateSwitchMap {
    public static final int[] $SwitchMap$com$selbenex$evzh$charging$data$bean$PileState;

    static {
        int[] mapping = new int[PileState.values().length];
        try {
            mapping[PileState.PREPARING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PileState.SUSPENDED_EVSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PileState.SUSPENDED_EV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PileState.CHARGING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PileState.FINISHING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selbenex$evzh$charging$data$bean$PileState = mapping;
    }
}
