/** The name of a CameraX encoder-session state, as its error messages print it. */
package names

object StateNames {
    fun describe(state: Any?): String = state.toString()
}
