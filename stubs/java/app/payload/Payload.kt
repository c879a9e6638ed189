/** The push SDK's payload, which app.flow.PayloadHolder wraps (the SDK is not served by any registry): a plain declaration. */
package app.payload

interface Payload
