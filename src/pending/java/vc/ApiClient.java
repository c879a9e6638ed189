package vc;

import java.util.Set;

import app.ui2.Account;
import uc.Feature;
import xc.ConnectionCallbacks;
import xc.ConnectionFailedListener;

/**
 * Connection to an endpoint package that declares its required features, scopes, minimum APK
 * version and whether sign-in is needed.
 */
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

    void requestConnection(ConnectionFailedListener connectionFailedListener, Set set);

    void setAccount(Account account);

    void setAccountName(String str);

    void registerConnectionCallbacks(ConnectionCallbacks connectionCallbacks);
}
