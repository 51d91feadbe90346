/*
 * Callback that receives a request tag and a scanned result. For the bindQRCode tag only, it
 * removes a fixed URL prefix from the result and splits the rest on ':'. It passes the two parts
 * to ScanQrRouteAction.
 */
package com.selbenex.evzh.charging.ui.main;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class QrCodeResultHandler implements Function2 {
    public final HomeFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the untyped Function2 arguments to String and delegates to the String overload,
        // always returning Unit.
        invoke((String) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public void invoke(String str, String result) {
        // Comparing from the literal side means a null tag simply fails the match.
        if ("bindQRCode".equals(str)) {
            this.fragment.getViewModel();
            ScanQrRouteAction callback = ScanQrRouteAction.INSTANCE;
            // the scanned code carries two values separated by ':' after the prefix
            if (StringsKt.startsWith(result, "https://mini.evcharge.example/acode/", false)) {
                // Limit 0 keeps every part, so "a:b" gives two parts and "a:b:c" gives three.
                List<String> list = StringsKt.split(StringsKt.replace(result, "https://mini.evcharge.example/acode/", "", false), new String[]{":"}, false, 0);
                // Any other part count, for example no ':' at all, is ignored without feedback, as
                // is a result without the prefix.
                if (list.size() == 2) {
                    callback.invoke(list.get(0), list.get(1));
                }
            }
        }
    }

    public QrCodeResultHandler(HomeFragment $receiver) {
        this.fragment = $receiver;
    }
}
