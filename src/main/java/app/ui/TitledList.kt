package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import components.Widgets

/**
 * The app's filled accent button (text, onClick, modifier, enabled, loading, icon) under the name
 * the subscription sheet calls it by, as compiled Kotlin calls it (composer, changed flags, default
 * mask): [Widgets.PrimaryButton].
 */
fun TitledList(
    text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, loading: Boolean, icon: ImageVector?,
    composer: Composer, changed: Int, mask: Int,
) = Widgets.PrimaryButton(text, onClick, modifier, enabled, loading, icon, composer, changed, mask)
