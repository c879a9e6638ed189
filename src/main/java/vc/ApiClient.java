/*
 * Connection contract for a Google Play services API client: connect and disconnect, state
 * queries, required features, scopes and minimum APK version, account selection and callback
 * registration.
 */
package vc;

import java.util.Set;

import android.accounts.Account;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public interface ApiClient {
    void connect();

    void disconnect();

    String getEndpointPackageName();

    int getMinApkVersion();

    Feature[] getRequiredFeatures();

    Set getScopes();

    boolean isConnected();

    boolean isConnecting();

    boolean requiresSignIn();

    /**
     * Receives the failure listener together with a raw Set whose element type is not declared.
     */
    void requestConnection(OnConnectionFailedListener connectionFailedListener, Set set);

    void setAccount(Account account);

    void setAccountName(String str);

    void registerConnectionCallbacks(ConnectionCallbacks connectionCallbacks);
}
