/*
 * Immutable value that pairs a network type with a mobile subtype, with equals, hashCode and
 * toString all built from both fields. Either field may be null.
 */
package network.info;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;

public final class NetworkConnectionInfoValue extends NetworkConnectionInfo {
    public final NetworkConnectionInfo$NetworkType networkType;
    public final NetworkConnectionInfo$MobileSubtype mobileSubtype;

    public NetworkConnectionInfoValue(NetworkConnectionInfo$NetworkType networkTypevar, NetworkConnectionInfo$MobileSubtype mobileSubtype) {
        this.networkType = networkTypevar;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof NetworkConnectionInfo)) {
            return false;
        }
        NetworkConnectionInfo$NetworkType networkTypevar = this.networkType;
        NetworkConnectionInfo that = (NetworkConnectionInfo) o;
        // Each field is compared with null treated as a value: null equals only null, and
        // otherwise the field's own equals decides.
        if (networkTypevar == null) {
            if (((NetworkConnectionInfoValue) that).networkType != null) {
                return false;
            }
        } else if (!networkTypevar.equals(((NetworkConnectionInfoValue) that).networkType)) {
            return false;
        }
        NetworkConnectionInfo$MobileSubtype mobileSubtypevar = this.mobileSubtype;
        NetworkConnectionInfoValue connectionInfoValue = (NetworkConnectionInfoValue) that;
        if (mobileSubtypevar == null) {
            if (connectionInfoValue.mobileSubtype != null) {
                return false;
            }
        } else if (!mobileSubtypevar.equals(connectionInfoValue.mobileSubtype)) {
            return false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        NetworkConnectionInfo$NetworkType networkTypevar = this.networkType;
        // The hash is (h1 ^ 1000003) * 1000003 ^ h2 in int arithmetic, using 0 for a null field.
        // With both fields null it is 1000003 * 1000003 = 1000006000009, which wraps to
        // -721379959.
        int hashCode2 = ((networkTypevar == null ? 0 : networkTypevar.hashCode()) ^ 1000003) * 1000003;
        NetworkConnectionInfo$MobileSubtype mobileSubtypevar = this.mobileSubtype;
        if (mobileSubtypevar != null) {
            hashCode = mobileSubtypevar.hashCode();
        }
        return hashCode2 ^ hashCode;
    }

    @Override
    public final String toString() {
        // With both fields null this gives "NetworkConnectionInfo{networkType=null,
        // mobileSubtype=null}".
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
