/*
 * Checks that constructing NestedWebView sets the application's resource locale from the default
 * Locale: nb_NO shows up as no_NO, while JAPAN, which the app does not list, stays as it is. The
 * default is changed before each construction and put back after the test.
 */
package com.selbenex.evzh.charging.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NestedWebViewTest {

    /**
     * Taken when the test object is built, before any setDefault call, so that restoreDeviceLocale
     * puts back the original default.
     */
    private final Locale device = Locale.getDefault();

    @After
    public void restoreDeviceLocale() {
        Locale.setDefault(device);
    }

    @Test
    public void pagesShowInTheAppLanguageOfTheDevice() {
        Context context = RuntimeEnvironment.getApplication();

        Locale.setDefault(new Locale("nb", "NO"));
        new NestedWebView(context, null);
        // The configuration holds no_NO, not the nb_NO that was set.
        assertEquals(new Locale("no", "NO"), context.getResources().getConfiguration().getLocales().get(0));

        // a language the app doesn't list stays the device's
        Locale.setDefault(Locale.JAPAN);
        new NestedWebView(context, null);
        assertEquals(Locale.JAPAN, context.getResources().getConfiguration().getLocales().get(0));
    }
}
