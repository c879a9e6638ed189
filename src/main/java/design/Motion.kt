package design

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import app.theme.motionSpec

/** The theme's [motionSpec] (a snap under reduced motion) under the name the settings screens use. */
@Composable
fun <T> rememberMotionSpec(spec: AnimationSpec<T>): AnimationSpec<T> = motionSpec(spec)
