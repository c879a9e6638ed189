/** RuStore Pay SDK internal: a packed long value the purchase mapper takes. No public counterpart; only the constructor is called. */
package color

class ColorSpec(val packed: Long)
