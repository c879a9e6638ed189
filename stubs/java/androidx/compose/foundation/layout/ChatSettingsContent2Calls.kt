/** foundation's content-less Box(modifier) with the composer passed explicitly, as decompiled Kotlin (ChatSettingsContent2) calls it. */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Box(modifier: Modifier, composer: Composer, changed: Int) = u1.n_2.a(modifier, composer, changed)
