/** compose-ui-text's TypefaceSpan under the made-up name spans.TypefaceSpan: the platform span that draws text in [typeface]; kind is the decompiled class's kind (1: typeface). */
package spans

import android.graphics.Typeface

@Suppress("UNUSED_PARAMETER", "FunctionName")
fun TypefaceSpan(kind: Int, typeface: Typeface): android.text.style.TypefaceSpan = android.text.style.TypefaceSpan(typeface)
