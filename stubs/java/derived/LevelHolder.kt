/** Compose runtime's derived-state calculation level (an internal IntRef) app.ui.ViewTask kind 2 reads; run only by the runtime. Plain declaration. */
package derived

abstract class LevelHolder {
    abstract val level: Int
}
