/** Compose's CacheDrawScope (Modifier.drawWithCache's receiver) under the name SyncedAtBinder imports. */
package draw

typealias DrawCache = androidx.compose.ui.draw.CacheDrawScope
