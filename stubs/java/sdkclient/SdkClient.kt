/** The pay SDK's client, which app.payment.ClientHolder wraps (the SDK is not served by any registry): a plain declaration. */
package sdkclient

interface SdkClient
