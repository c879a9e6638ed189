/** Foundation layout's Modifier.padding(horizontal, vertical) in whole dp as the top-level extension layout.padding that app.text.AnnotatedTextSaver imports. */
package layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding as composePadding

fun Modifier.padding(horizontal: Int, vertical: Int): Modifier = composePadding(horizontal = horizontal.dp, vertical = vertical.dp)
