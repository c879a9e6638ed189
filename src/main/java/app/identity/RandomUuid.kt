/*
 * Generates one random UUID string on first use and returns that same value afterwards.
 */
package app.identity

import java.util.UUID

internal object RandomUuid {

    val uuid: String = UUID.randomUUID().toString()
}
