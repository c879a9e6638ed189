/** Compose foundation's Arrangement under the made-up name app.compose.layout.Arrangement. */
package app.compose.layout

typealias Arrangement = androidx.compose.foundation.layout.Arrangement
