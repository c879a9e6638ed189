/** A library internal (package qa): a lazily found file and the preference keys it stands for; a plain declaration with the members LifecycleCoroutineTask kinds 9 and 10 read. */
package qa

import androidx.datastore.preferences.core.Preferences

class CacheFileHolder(val file: Lazy<Any?>, val keys: Set<Preferences.Key<*>>)
