/*
 * At class load, builds the shared signInOptions ClientBuilder, plus a second ClientBuilder and
 * two Scope objects that are not kept.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import app.client.ClientBuilder;

/**
 * 设置登陆的权限数据
 */
public abstract class SignInConstants {

    public static final ClientBuilder signInOptions = new ClientBuilder(3);

    static {
        new ClientBuilder(4);
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
