/** Compose foundation's internal handle kind (no public counterpart), as SyncedAtBinder kind 1 names it. */
package runtime

enum class Cursor { Cursor, SelectionStart, SelectionEnd }
