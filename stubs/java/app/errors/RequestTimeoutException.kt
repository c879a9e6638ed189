/** Stand-in for the pay SDK's timeout error (the SDK is not served by any registry): a request that ran out of time. */
package app.errors

class RequestTimeoutException : Exception()
