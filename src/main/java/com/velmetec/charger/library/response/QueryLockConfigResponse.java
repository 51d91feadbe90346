/*
 * Reads a lock type from the first two characters of the reply and an enable value from the next
 * two, both through a_2.A.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class QueryLockConfigResponse extends CDBleResponse {

    private int lockType;
    private int isEnable;

    @Override
    public void process(String hex) {
        // code is not touched in this process. A reply of two or three characters fills only
        // lockType and leaves isEnable at its previous value.
        if (hex.length() < 2) {
            return;
        }
        this.lockType = a_2.A(hex, 0, 2);
        if (hex.length() < 4) {
            return;
        }
        this.isEnable = a_2.A(hex, 2, 4);
    }

    @Override
    public String toString() {
        return "ForceUnlockResponse{" +
                "lockType=" + lockType +
                ", isEnable=" + isEnable +
                "'}";
    }

    public int getIsEnable() {
        return isEnable;
    }

    public int getLockType() {
        return lockType;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }
}
