/** The dismiss-flag store app.core3.DelegatingCallback's shouldDismiss reads and resets (the push SDK's preferences, internal to it): a plain declaration. */
package app.storage

import app.swipe.DismissFlag

interface FlagStorage {
    suspend fun read(): DismissFlag?
    suspend fun write(flag: DismissFlag): Boolean
}
