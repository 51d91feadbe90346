package bindings;

import com.selbenex.evzh.charging.data.bean.PileState;

/**
 * The pile states the home page shows, as switch cases: 1 available, 2 preparing, 3 suspended by the
 * car, 4 suspended by the charger, 5 charging, 6 finished, 7 faulted; every other state is 0.
 */
public abstract class PileStateMappings {
    public static final int[] $SwitchMap$com$selbenex$evzh$charging$data$bean$PileState;

    static {
        int[] mapping = new int[PileState.values().length];
        mapping[PileState.AVAILABLE.ordinal()] = 1;
        mapping[PileState.PREPARING.ordinal()] = 2;
        mapping[PileState.SUSPENDED_EV.ordinal()] = 3;
        mapping[PileState.SUSPENDED_EVSE.ordinal()] = 4;
        mapping[PileState.CHARGING.ordinal()] = 5;
        mapping[PileState.FINISHING.ordinal()] = 6;
        mapping[PileState.FAULTED.ordinal()] = 7;
        $SwitchMap$com$selbenex$evzh$charging$data$bean$PileState = mapping;
    }
}
