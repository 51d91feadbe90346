package app.config;

/** The backend's base URL and the charger channel's WebSocket URL. */
public final class HostParams {
    public final String hostApiProd = AppParams.get("hostApiProd");
    public final String wssProd = AppParams.get("wssProd");
}
