/** The push SDK's service, which app.flow.ServiceHolder wraps (the SDK is not served by any registry): a plain declaration. */
package app.service

interface Service
