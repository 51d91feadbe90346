package com.selbenex.evzh.charging.ui.main;

import kotlin.jvm.functions.Function2;

import java.util.List;

import ob.StringUtils2;

import kotlin.Unit;

public final class QrCodeResultHandler implements Function2 {
    public final HomeFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Strings or the cast throws. The result is always the Unit value.
        invoke((String) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public void invoke(String str, String result) {
        // Only "bindQRCode" is handled. Other keys, and results without the prefix, are dropped
        // with no feedback.
        if ("bindQRCode".equals(str)) {
            this.fragment.getViewModel();
            HomeFragment$ProxyClick$onScanQR$1$invoke$1 callback = HomeFragment$ProxyClick$onScanQR$1$invoke$1.INSTANCE;
            // the scanned code carries two values separated by ':' after the prefix
            if (StringUtils2.startsWith(result, "https://mini.evcharge.example/acode/", false)) {
                List list = kotlin.text.b_2.V(StringUtils2.replace(result, "https://mini.evcharge.example/acode/", ""), new String[]{":"});
                // Exactly two parts are required. Anything else, such as a missing or extra ':',
                // is silently ignored.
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
