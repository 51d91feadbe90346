package app.web;

/**
 * The H5 layout's click handler (its proxyClick variable); the layout binds no click to it.
 */
public final class H5ProxyClick {
}
