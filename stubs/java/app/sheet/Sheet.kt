/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.sheet

import app.ui.Node

interface Sheet {
    fun process(node: Node)
}
