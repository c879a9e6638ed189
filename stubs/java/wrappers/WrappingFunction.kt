/** The VK push SDK's function that wraps a context function, which factories.ServiceFactory kind 6 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package wrappers

import functions.ContextFunction

class WrappingFunction(val kind: Int, val inner: ContextFunction)
