/*
 * Callbacks for a connection becoming available or suspended, the latter with an int argument.
 */
package vc;

public interface ConnectionStateListener {
    void onConnected();

    void onConnectionSuspended(int i);
}
