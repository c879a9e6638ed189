package u1

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** WindowInsetsPadding's navigationBarsPadding under PaddingKt's obfuscated name (b_2.s): a sheet's content keeps clear of the navigation bar. */
@Suppress("UnusedReceiverParameter")
fun b_2.s(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
