/** The pay SDK's request-factory adapter that ServiceFactory builds (the SDK is not served by any registry): a plain declaration. */
package ta

class RequestFactoryAdapter(val holder: Any)
