/** Compose's pointer-input scope as its tap detection holds it (BackgroundTask kind 4); a plain declaration, built only by that library body. */
package input

class PointerScope
