/** Compose's float Animatable under the obfuscated name the decompiled code uses. */
package m1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

typealias c_2 = Animatable<Float, AnimationVector1D>
