/**
 * The VK push SDK's host-list repository (its config and HTTP client), which TaskSuspendLambda kind
 * 19 asks for the push hosts installed (POST v1/multihost/list). The SDK is not served by any
 * registry; a plain declaration with the members called.
 */
package app.media

class PackageRepository(val hostConfig: Any?, val httpClient: Any?)
