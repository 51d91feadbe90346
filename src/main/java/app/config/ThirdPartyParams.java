package app.config;

/** Keys of third-party services. */
public final class ThirdPartyParams {
    public final String buglyAppId = AppParams.get("buglyAppId");
}
