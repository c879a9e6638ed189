/** Media3's C.UUID_NIL under the made-up name app.scheme.SchemeIds.DEFAULT_UUID. */
package app.scheme

import java.util.UUID

object SchemeIds {
    val DEFAULT_UUID: UUID = androidx.media3.common.C.UUID_NIL
}
