/*
 * Packs up to six captured values and an integer kind into one object usable as a one-argument
 * function. invoke casts the captured values and the argument to the types the chosen kind
 * expects, then runs that body. Kind 0 places Box children for BoxMeasurePolicy, and kinds 1, 3
 * and 5 fill a LazyListScope with items. Kinds 2, 4 and 6 start work from a KeyboardActionHandler
 * or a Uri argument, and every other kind forwards all seven values to a method on a yads class. A
 * value of the wrong type makes a cast throw ClassCastException, so each creator must pass values
 * in the order its kind reads them.
 */
package app.compose.layout

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View
import app.ui.BotScreenLambda
import app.compose.foundation.ItemKeyLambda
import app.ui.KeyboardActionHandler
import androidx.compose.foundation.lazy.LazyListScope
import app.compose.runtime.internal.ComposableLambdaImpl
import app.text.AnnotatedTextSaver
import app.text.ObjectFactory
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import app.compose.ui.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import app.theme.AppColors
import app.chat.ui.BotActionCoroutine
import app.chat.ui.ComposeSectionLambda
import app.chat.ui.ContentLambda
import app.chat.ui.ListIndexAccess
import app.chat.ui.NativeAdPreloader
import app.chat.ui.StepContent
import app.ui.content.ComposeLambda
import app.chat.ui.setState
import app.chat.ui.submitUsername as startNewUserFlow
import dev.messenger.core.Article
import dev.messenger.core.BotInfo
import dev.messenger.core.FeedItem
import dev.messenger.core.Scenario
import dev.messenger.core.StickerPack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import yads.a71
import yads.ar4
import yads.b01
import yads.bd1
import yads.bm1
import yads.bq0
import yads.co3
import yads.d8_2
import yads.d9_2
import yads.ej1
import yads.ge4
import yads.gu4
import yads.h61
import yads.hb1
import yads.hi1
import yads.hq0
import yads.kx0
import yads.n61
import yads.nx0
import yads.ph1
import yads.qc3
import yads.rq0
import yads.s01
import yads.s51
import yads.sz1
import yads.tc1
import yads.tv1
import yads.ud1
import yads.v51
import yads.vc1
import yads.wl1
import yads.wz1
import yads.y51
import yads.yh1
import yads.yi1
import yads.yt
import yads.zf3

// Shared body of several one-argument lambdas; kind selects which one runs.
class LambdaDispatcher(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val kind: Int
) : (Any?) -> Any? {

    // Takes the list in fifth position and stores it as arg1.
    constructor(
        arg0: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg1: List<*>,
        arg5: Any?,
        kind: Int
    ) : this(arg0, arg1, arg2, arg3, arg4, arg5, kind)

    /**
     * Every branch returns Unit except the forwarding kinds, which return whatever their target
     * returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val placeRelative = arg0 as Array<Placeable?>
            // arg3 and arg4 are the box width and height IntRefs from BoxMeasurePolicy; their
            // element values are read here at placement time, after measuring finished.
            val measurables = arg1 as List<*>
            val scope = arg2 as MeasureScope
            val positions = arg3 as Ref.IntRef
            val sizes = arg4 as Ref.IntRef
            val fn = arg5 as BoxMeasurePolicy
            val placementScope = p1 as PlacementScope
            var index = 0
            // The running index pairs each placeable with the measurable at the same position,
            // since BoxMeasurePolicy filled the array in measurable order.
            for (placeable in placeRelative) {
                // Every child is aligned within the full box width and height, using the policy's
                // alignment and the scope's layout direction.
                placeInBox(
                    placementScope,
                    placeable as Placeable,
                    measurables[index] as Measurable,
                    scope.layoutDirection,
                    positions.element,
                    sizes.element,
                    fn.alignment
                )
                index++
            }
            Unit
        }
        1 -> {
            // Lays out an Article as a fixed "head" item, one item per block, then a fixed "end"
            // item; blocks.size sets the number of middle items.
            val blocks = (arg0 as Article).blocks
            val palette = arg1 as AppColors
            val staticProperties = arg2 as MainViewModel
            @Suppress("UNCHECKED_CAST")
            val mainState = arg3 as MutableState<Boolean>
            @Suppress("UNCHECKED_CAST")
            val callback = arg4 as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val resultState = arg5 as MutableState<Boolean>
            val lazyListScope = p1 as LazyListScope
            lazyListScope.item(
                "head",
                content = ComposableLambdaImpl(
                    827211884,
                    true,
                    BotScreenLambda(arg0 as Article, palette, staticProperties, mainState, 2)
                )
            )
            val itemIndexed1 = AnnotatedTextSaver(28, 0.toByte())
            val declaredClass = blocks.size
            // ItemKeyLambda fills the key slot and ListIndexAccess the content-type slot of items,
            // both indexing the same blocks list whose size is the count.
            val listIndexAccess = ItemKeyLambda(6, itemIndexed1, blocks)
            val listIndexAccess1 = ListIndexAccess(1, blocks)
            val lambdaandroidx = StepContent(blocks, staticProperties, callback, mainState, resultState, 0)
            lazyListScope.items(
                declaredClass,
                listIndexAccess,
                listIndexAccess1,
                ComposableLambdaImpl(
                    2039820996,
                    true,
                    lambdaandroidx
                )
            )
            val contentLambda1 = ContentLambda(
                palette,
                2
            )
            lazyListScope.item(
                "end",
                content = ComposableLambdaImpl(
                    967762019,
                    true,
                    contentLambda1
                )
            )
            Unit
        }
        2 -> {
            // Casting p1 only checks its type; the new-user flow runs from the captured scope,
            // view model, callback and states, the same way on every call.
            val resultState = arg0 as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val emailSuspend = arg1 as MutableState<Boolean>
            @Suppress("UNCHECKED_CAST")
            val onFailure = arg2 as MutableState<String>
            val onAnonymousLoading = arg3 as MainViewModel
            @Suppress("UNCHECKED_CAST")
            val onAuthLoading = arg4 as () -> Unit
            @Suppress("UNCHECKED_CAST")
            val emailLoading = arg5 as MutableState<String?>
            p1 as KeyboardActionHandler
            startNewUserFlow(
                resultState,
                emailSuspend,
                onFailure,
                onAnonymousLoading,
                onAuthLoading,
                emailLoading
            )
            Unit
        }
        3 -> {
            val profile = arg0 as String
            val viewModel = arg1 as List<*>
            val stepsItem = arg2 as Scenario
            val callback = arg3 as AppColors
            @Suppress("UNCHECKED_CAST")
            val isRefreshing = arg4 as MutableState<Boolean>
            @Suppress("UNCHECKED_CAST")
            val scenarios = arg5 as MutableState<Boolean>
            val lazyListScope = p1 as LazyListScope
            // Only the exact string "api" adds a leading item before the section header item.
            if (profile == "api") {
                val contentLambda11 = ContentLambda(
                    callback,
                    3
                )
                lazyListScope.item(
                    content = ComposableLambdaImpl(
                        2042873909,
                        true,
                        contentLambda11
                    )
                )
            }
            val scenarioBlockLambda1 = ComposeSectionLambda(
                callback,
                isRefreshing,
                stepsItem,
                1
            )
            lazyListScope.item(
                content = ComposableLambdaImpl(
                    -1304596454,
                    true,
                    scenarioBlockLambda1
                )
            )
            // A placeholder item appears only when the scenario has no steps; the per-step items
            // below then add nothing because their count is 0.
            if (stepsItem.steps.isEmpty()) {
                val contentLambda12 = ContentLambda(
                    callback,
                    4
                )
                lazyListScope.item(
                    content = ComposableLambdaImpl(
                        1007714924,
                        true,
                        contentLambda12
                    )
                )
            }
            val list = stepsItem.steps
            val itemIndexed2 = ObjectFactory(26)
            val size = list.size
            // Steps are keyed and typed per index over stepsItem.steps, the same list whose size
            // gives the count.
            val listIndexAccess2 = ItemKeyLambda(9, itemIndexed2, list)
            val listIndexAccess3 = ListIndexAccess(4, list)
            val lambdaandroidx1 = StepContent(list, viewModel, callback, scenarios, stepsItem, 1)
            lazyListScope.items(
                size,
                listIndexAccess2,
                listIndexAccess3,
                ComposableLambdaImpl(
                    802480018,
                    true,
                    lambdaandroidx1
                )
            )
            Unit
        }
        4 -> {
            val assetProvider = arg0 as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val assetLoading = arg1 as MutableState<Boolean>
            val messenger = arg2 as MainViewModel
            val assetSearchQuery = arg3 as BotInfo
            @Suppress("UNCHECKED_CAST")
            val snackbarHost = arg4 as (Any?) -> Any?
            val context = arg5 as Context
            // A null Uri does nothing. Otherwise loading is set true before the coroutine is
            // launched, so the flag is already up when the work begins.
            val uri = p1 as Uri?
            if (uri != null) {
                assetLoading.value = true
                assetProvider.launch(
                    block = BotActionCoroutine(messenger, assetSearchQuery, snackbarHost, context, uri, assetLoading, null)
                )
            }
            Unit
        }
        5 -> {
            val staticProperties = arg0 as MainViewModel
            val items = arg1 as List<*>
            @Suppress("UNCHECKED_CAST")
            val onTagClick = arg2 as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val onShowReactMenu = arg3 as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val onAdLoading = arg4 as MutableState<Boolean>
            val onButtonClick = arg5 as AppColors
            val lazyListScope = p1 as LazyListScope
            // Throws ClassCastException unless adState currently holds a NativeAdPreloader; its
            // adCache limits which ad slots can appear.
            val nativeAds = (staticProperties.adState.value as NativeAdPreloader).adCache
            items.forEachIndexed { index, item ->
                val message = (item as FeedItem).message
                // The message id is the lazy item key, so ids must be unique within the list, as
                // LazyListScope requires distinct keys.
                val key = message.id
                val position = index + 1
                val contentLambda13 = BotScreenLambda(staticProperties, item, onTagClick, onShowReactMenu, 12)
                lazyListScope.item(
                    key,
                    content = ComposableLambdaImpl(
                        1943663601,
                        true,
                        contentLambda13
                    )
                )
                // An ad follows the first five items, then every fifteenth item.
                val messageId: Int? = if (position == Math.min(5, items.size)) {
                    0
                } else if (position > 5) {
                    val offset = index - 4
                    if (offset % 15 == 0) offset / 15 else null
                } else {
                    null
                }
                // A slot at or past the end of the ad cache is skipped, so fewer cached ads mean
                // fewer ad items; ad keys take the form "ad-" plus the slot number.
                if (messageId != null && messageId < nativeAds.size) {
                    val stickerId = "ad-$messageId"
                    val postCardLambda1 = ComposeLambda(10, nativeAds, messageId)
                    lazyListScope.item(
                        stickerId,
                        content = ComposableLambdaImpl(
                            1642616012,
                            true,
                            postCardLambda1
                        )
                    )
                }
            }
            // A loading footer item is appended after all feed items while onAdLoading is true.
            if (onAdLoading.value as Boolean) {
                val contentLambda14 = ContentLambda(
                    onButtonClick,
                    18
                )
                lazyListScope.item(
                    content = ComposableLambdaImpl(
                        482196902,
                        true,
                        contentLambda14
                    )
                )
            }
            Unit
        }
        6 -> {
            val resultState = arg0 as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val errorState = arg1 as MutableState<StickerPack?>
            @Suppress("UNCHECKED_CAST")
            val isLoading = arg2 as MutableState<Boolean>
            val staticProperties = arg3 as MainViewModel
            val context = arg4 as Context
            @Suppress("UNCHECKED_CAST")
            val snackbarHost = arg5 as MutableState<Boolean>
            val uri = p1 as Uri?
            val stickerPack = errorState.value as StickerPack?
            if (stickerPack != null && uri != null) {
                setState(isLoading, true)
                resultState.launch(
                    block = BotActionCoroutine(staticProperties, stickerPack, context, uri, snackbarHost, errorState, isLoading, null)
                )
            }
            Unit
        }
        // Kinds 7 to 15 cast all six captured values and p1 to the fixed types of their target and
        // return that call's result.
        7 -> ar4.a(
            arg0 as ar4,
            arg1 as bq0,
            arg2 as wz1,
            arg3 as View,
            arg4 as hq0,
            arg5 as yh1,
            p1 as Boolean
        )
        8 -> bd1.a(
            arg0 as bd1,
            arg1 as ud1,
            arg2 as tc1,
            arg3 as wz1,
            arg4 as SparseArray<*>,
            arg5 as vc1,
            p1
        )
        9 -> bm1.a(
            arg0 as bm1,
            arg1 as hb1,
            arg2 as ph1,
            arg3 as wz1,
            arg4 as DisplayMetrics,
            arg5 as wl1,
            p1
        )
        // Kind 10 passes arg1 as the fifth argument, the same position where the secondary
        // constructor accepts its List.
        10 -> kx0.a(
            arg0 as kx0,
            arg2 as View,
            arg3 as yt,
            arg4 as Drawable,
            arg1 as List<*>,
            arg5 as List<*>,
            p1
        )
        11 -> n61.a(
            arg0 as a71,
            arg1 as n61,
            arg2 as yt,
            arg3 as h61,
            arg4 as wz1,
            arg5 as tv1,
            p1
        )
        12 -> qc3.a(
            arg0 as Context,
            arg1 as d9_2,
            arg2 as ge4,
            arg3 as co3,
            arg4 as d8_2,
            arg5 as qc3,
            p1 as zf3
        )
        13 -> rq0.a(
            arg0 as rq0,
            arg1 as View,
            arg2 as sz1,
            arg3 as wz1,
            arg4 as sz1,
            arg5 as nx0,
            p1
        )
        14 -> s01.a(
            arg0 as s01,
            arg1 as View,
            arg2 as b01,
            arg3 as nx0,
            arg4 as wz1,
            arg5 as wz1,
            p1
        )
        // Kind 15 requires a non-null Uri. Any kind outside 0 to 15, negative ones included, falls
        // through to the last branch below.
        15 -> v51.a(
            arg0 as v51,
            arg1 as y51,
            arg2 as bq0,
            arg3 as wz1,
            arg4 as s51,
            arg5 as tv1,
            p1 as Uri
        )
        else -> yi1.a(
            arg0 as ej1,
            arg1 as sz1,
            arg2 as sz1,
            arg3 as gu4,
            arg4 as wz1,
            arg5 as DisplayMetrics,
            p1 as hi1
        )
    }
}
