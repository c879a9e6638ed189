/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.request

import app.info.Logger2

class Request

/** The SDK hands a request to its logging chain (SwitchTask kind 12); the tree's Logger2 has no such step, so it is not run here. */
fun Logger2.handle(request: Request): Any? = throw UnsupportedOperationException("pay SDK request logging chain")
