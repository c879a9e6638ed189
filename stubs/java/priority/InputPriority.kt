/** Compose foundation's mutate priority under the name the scroll body uses. */
package priority

typealias InputPriority = androidx.compose.foundation.MutatePriority
