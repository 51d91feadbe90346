/*
 * Sets code straight from what a_2.A returns for the first two body characters; a shorter body
 * leaves code unchanged.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class CEAuthenticationResponse extends CDBleResponse {


    @Override
    public void process(String s) {
        if (s.length() < 2) {
            return;
        }

        int value = a_2.A(s, 0, 2);
        code = value;
    }
}
