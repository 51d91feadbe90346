/*
 * Extends ApiClient with one callback for a suspended connection and one for a failed connection.
 */
package app.signin;

import app.api.ApiClient;
import app.connection.ConnectionResult;

public interface ConnectionCallbacks extends ApiClient {

    void onConnectionSuspended();

    void onConnectionFailed(ConnectionResult connectionResult);
}
