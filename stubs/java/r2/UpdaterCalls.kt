/** Updater (an inline value class Java cannot call) for the Java facade r2.f_2. */
package r2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> updaterInit(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).init(block)

fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)
