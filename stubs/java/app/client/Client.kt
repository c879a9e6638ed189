/** The push SDK's client, which app.flow.ClientHolder wraps (the SDK is not served by any registry): a plain declaration. */
package app.client

interface Client
