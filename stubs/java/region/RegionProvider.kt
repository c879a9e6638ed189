/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package region

import app.payment.ContextHolder

class RegionProvider(val contextHolder: ContextHolder)
