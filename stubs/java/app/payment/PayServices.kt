/** Stand-ins for RuStore Pay SDK internals that the sheet's service factory builds (the SDK is not served by any registry): types only, as no file calls their members. */
package app.payment

class PayEnvironment
class PayDispatchers
class RequestHeadersProvider
class ResponseParser
class ErrorMapper

/** The SDK's logger, one for the whole sheet. */
object PayLogger
