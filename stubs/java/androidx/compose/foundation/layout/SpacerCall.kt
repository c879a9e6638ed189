/** foundation's Spacer(modifier) with the composer passed explicitly, as decompiled Kotlin (CardContentLambda) calls it. */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Spacer(modifier: Modifier, composer: Composer) = u1.b_2.f(modifier, composer)
