/*
 * Immutable pair of a charge mode and a software version string, with value equality, a 31-based
 * hash and a readable toString.
 */
package app.strategy;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;

import org.jetbrains.annotations.NotNull;

public final class SysBean {
    @NotNull
    public final ChargeModeEnum chargeMode;

    @NotNull
    public final String softVersion;

    public SysBean( @NotNull ChargeModeEnum chargeMode, @NotNull String softVersion) {
        f.h(chargeMode, "chargeMode");
        this.chargeMode = chargeMode;
        this.softVersion = softVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SysBean)) {
            return false;
        }
        SysBean other = (SysBean) o;
        // chargeMode is compared by reference and softVersion through f.c, and both must match.
        if (this.chargeMode != other.chargeMode) {
            return false;
        }
        if (!f.c(this.softVersion, other.softVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // softVersion.hashCode() is called directly, so a null softVersion makes this throw
        // NullPointerException.
        int result = this.chargeMode.hashCode() * 31;
        return this.softVersion.hashCode() + result;
    }

    @NotNull
    public String toString() {
        return "SysBean(chargeMode=" + this.chargeMode + ", softVersion=" + this.softVersion + ")";
    }


}
