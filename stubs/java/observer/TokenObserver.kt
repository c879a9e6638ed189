/** The VK push SDK's token observer, which factories.ServiceFactory kind 28 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package observer

import app.flow.ProcessorHolder

class TokenObserver(val processors: ProcessorHolder)
