/** Compose UI's stringResource (composer passed explicitly) under the made-up package `material`. */
package material

import androidx.compose.runtime.Composer

/** stringResource(id), read through the composer the decompiled body holds (material.StringResources hands on to the real one). */
fun stringResource(id: Int, composer: Composer): String = StringResources.get(id, composer)
