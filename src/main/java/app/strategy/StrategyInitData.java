/*
 * Immutable parameter bundle for a connection strategy: a required mode, an optional SysBean and
 * an optional PileState. The constructor's defaults bitmask can null out either optional value,
 * and equals, hashCode and toString cover all three fields.
 */
package app.strategy;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.connect.ConnectStrategyMode;
import com.selbenex.evzh.charging.data.bean.PileState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 策略器构造参数
 */
public final class StrategyInitData {

    public final ConnectStrategyMode mode;

    public final SysBean sysData;

    public final PileState readStatusData;

    public StrategyInitData (@NotNull ConnectStrategyMode mode, @Nullable SysBean sysData, @Nullable PileState readStatusData, int defaults) {
        CheckMode:
        f.h(mode, "mode");
        // bit 2 drops sysData, bit 4 drops readStatusData
        if ((defaults & 2) != 0) {
            sysData = null;
        }

        if ((defaults & 4) != 0) {
            readStatusData = null;
        }

        this.mode = mode;
        this.sysData = sysData;
        this.readStatusData = readStatusData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrategyInitData)) {
            return false;
        }
        StrategyInitData other = (StrategyInitData) o;
        // mode and readStatusData are compared by reference, while sysData goes through f.c.
        if (this.mode != other.mode) {
            return false;
        }
        if (!f.c(this.sysData, other.sysData)) {
            return false;
        }
        return this.readStatusData == other.readStatusData;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier, (mode*31 + sysData)*31 +
        // readStatusData, where a null field counts as 0.
        int result = this.mode.hashCode() * 31;
        result = (result + (this.sysData == null ? 0 : this.sysData.hashCode())) * 31;
        return result + (this.readStatusData != null ? this.readStatusData.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "StrategyInitData(mode=" + this.mode + ", sysData=" + this.sysData + ", readStatusData=" + this.readStatusData + ")";
    }




}
