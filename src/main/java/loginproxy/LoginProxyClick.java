package loginproxy;

/**
 * The login screen's click proxy for its layout; the page itself is Flutter, so it has no clicks.
 */
public final class LoginProxyClick {
}
