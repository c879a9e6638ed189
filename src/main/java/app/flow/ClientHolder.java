/*
 * Keeps one Client reference in a final field.
 */
package app.flow;

import app.client.Client;

public final class ClientHolder {
    public final Client client;

    public ClientHolder(Client client) {
        this.client = client;
    }
}
