/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.state

interface Source {
    fun read(): Any?
}
