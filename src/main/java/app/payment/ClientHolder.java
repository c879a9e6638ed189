/*
 * Holds one SdkClient reference, set once in the constructor.
 */
package app.payment;

import sdkclient.SdkClient;

public final class ClientHolder {
    public final SdkClient client;

    public ClientHolder(SdkClient client) {
        this.client = client;
    }
}
