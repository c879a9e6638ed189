/**
 * Library names ScreenLambda2 calls in their compiled form: MutableIntState's setter, the lazy grid's
 * item calls with the compiled composable lambda (setContent is a full-width item whose lambda
 * takes no scope), and Yandex Ads internals its kinds 4, 5 and the last forward to (plain
 * declarations that do nothing; only the SDK builds those kinds).
 */
package app.chat.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

fun MutableIntState.setIntValue(value: Int) {
    intValue = value
}

fun setContent(grid: LazyGridScope, content: ComposableLambda) =
    grid.item(span = { GridItemSpan(maxLineSpan) }) { content.invoke(currentComposer, 0) }

fun LazyGridScope.item(key: Any?, content: ComposableLambda) = item(key) { content.invoke(this, currentComposer, 0) }

fun LazyGridScope.items(count: Int, itemContent: ComposableLambda) =
    items(count) { index -> itemContent.invoke(this, index, currentComposer, 0) }

@Suppress("UNUSED_PARAMETER")
fun yads.s01.Companion.a(a: yads.kz0, b: yads.yt, c: android.view.ViewGroup, d: yads.s01, e: yads.b01, f: yads.uj1, g: yads.tv1, value: Any?): Any? = Unit

@Suppress("UNUSED_PARAMETER")
fun yads.v15.Companion.a(a: android.widget.TextView, b: yads.sz1, c: yads.sz1, d: yads.sz1, e: yads.sz1, f: yads.ap1, g: yads.wz1, value: Any?): Any? = Unit

@Suppress("UNUSED_PARAMETER")
fun yads.z71.Companion.a(a: ArrayList<*>, b: yads.u71, c: yads.z71, d: yads.wz1, e: yads.tv1, f: yads.g91, g: yads.bq0, value: Any?): Any? = Unit
