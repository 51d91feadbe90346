package app.config;

/** Values sent in the request headers and used to sign requests. */
public final class HeaderParams {
    public final String appType = AppParams.get("appType");
    public final String appKind = AppParams.get("appKind");
    public final String socketPath = AppParams.get("socketPath");
    /** Client name, secret id and secret key of the request signature. */
    public final String hostParams = AppParams.get("hostParams");
    public final String headerParams = AppParams.get("headerParams");
    public final String thirdParams = AppParams.get("thirdParams");
}
