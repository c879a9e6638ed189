/** Compose foundation's MutableInteractionSource under the made-up name app.interaction.InteractionTracker. */
package app.interaction

typealias InteractionTracker = androidx.compose.foundation.interaction.MutableInteractionSource
