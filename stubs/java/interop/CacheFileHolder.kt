/** Compose UI's pointer-interop filter state holder (private in the library), as app.network.JalleRixAction kind 1 sets it: a plain declaration; only the library runs that kind. */
package interop

import jallerix.ChatSettingsRequestCompanion

class CacheFileHolder {
    var state: ChatSettingsRequestCompanion = ChatSettingsRequestCompanion.Unknown
}
