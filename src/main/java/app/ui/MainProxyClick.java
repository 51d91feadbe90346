package app.ui;

/**
 * The main page's click handler for its layout (the proxyClick variable of activity_main); the page's
 * views take their clicks themselves.
 */
public final class MainProxyClick {
}
