/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package sdk

import logging.DefaultLogger

/** The push SDK's component, set once the client is initialised. */
object PushClientHolder {
    var component: PushComponent? = null
}

class PushComponent(val logger: DefaultLogger)
