/** Composer.Companion under the made-up name runtime.Composers (Empty: the slot value not yet remembered). */
package runtime

typealias Composers = androidx.compose.runtime.Composer.Companion
