/** Compose's draw-cache scope under the made-up name app.ui.LambdaAdapter kind 16 uses (its members are in runtime/BorderDrawCalls.kt). */
package drawcache

typealias CacheScope = androidx.compose.ui.draw.CacheDrawScope
