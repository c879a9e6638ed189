/** Compose foundation's internal selection-handle anchor (no public counterpart). */
package selection

enum class Middle { Left, Middle, Right }
