/*
 * The suppression lets this file reach internal Compose members, such as HorizontalPositionCache
 * and composableLambdaInstance. One Function1 switches on kind. Kind 0 draws an image offset to a
 * rectangle, kind 1 binds four SQL parameters, and kind 2 writes character bounding boxes for one
 * text paragraph. Kinds 3 and above fill a lazy list from an item list. Kind 2 is called once per
 * paragraph in order, and those calls share an IntRef write position and a FloatRef vertical
 * offset, so each paragraph writes after and below the previous one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.android.HorizontalPositionCache
import androidx.compose.ui.unit.IntSize
import app.cash.sqldelight.db.SqlPreparedStatement
import app.list.IndexedKeyLambda
import app.ui.content.ChatItemKey
import app.chat.ui.ChatListItemContent
import app.ui.content.KeySelectorLambda
import app.ui.content.ListItemContent
import app.chat.ui.ListItemGetter
import app.media.MainViewModel
import kotlin.jvm.internal.Ref

class ScreenLambda : Function1<Any, Any> {
    private val kind: Int
    /**
     * This is a packed pair for kinds 0 and 2 (high 32 bits, low 32 bits). Kinds 1, 3 and above
     * use it as a plain Long.
     */
    private val holder: Long
    private val callback: Any
    private val context: Any
    /**
     * Kind 0 holds the color filter here, kind 1 the nullable third parameter, kind 2 the running
     * height, and the list kinds the view model.
     */
    private val target: Any?

    constructor(callback: List<*>, holder: Long, context: Any, target: Any?, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.holder = holder
        this.context = context
        this.target = target
    }

    /**
     * This constructor fixes kind 0. The image is read from the ObjectRef when drawing happens,
     * not when the lambda is built.
     */
    constructor(bounds: Rect, imageRef: Ref.ObjectRef<*>, holder: Long, colorFilter: ColorFilter?) {
        this.kind = 0
        this.callback = bounds
        this.context = imageRef
        this.holder = holder
        this.target = colorFilter
    }

    /**
     * This constructor fixes kind 1, and its four values are bound in argument order.
     */
    constructor(first: String, second: String, third: Long?, fourth: Long) {
        this.kind = 1
        this.callback = first
        this.context = second
        this.target = third
        this.holder = fourth
    }

    /**
     * This constructor fixes kind 2. holder packs the requested text range, with its start in the
     * high 32 bits and its end in the low 32 bits.
     */
    constructor(holder: Long, array: FloatArray, arrayStart: Ref.IntRef, height: Ref.FloatRef) {
        this.kind = 2
        this.holder = holder
        this.callback = array
        this.context = arrayStart
        this.target = height
    }

    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val statement = p1 as ContentDrawScope
                // Drawing the content first puts the image on top of it.
                statement.drawContent()
                val dx = (callback as Rect).left
                val dy = (callback as Rect).top
                val surface = statement.drawContext
                surface.transform.translate(
                    dx,
                    dy,
                )
                // The translation is undone in finally, so later drawing in the scope is not
                // shifted even if drawImage throws.
                try {
                    // srcSize unpacks holder as width in the high bits and height in the low bits.
                    // A holder made from 64 and 32 gives IntSize(64, 32).
                    statement.drawImage(
                        (context as Ref.ObjectRef<*>).element as ImageBitmap,
                        srcSize = IntSize((holder shr 32).toInt(), holder.toInt()),
                        colorFilter = target as ColorFilter?,
                    )
                    return Unit
                } finally {
                    surface.transform.translate(
                        -dx,
                        -dy,
                    )
                }
            }

            1 -> {
                p1 as SqlPreparedStatement
                // Parameters are bound at indexes 0 to 3. The third may be null.
                p1.bindString(
                    0,
                    callback as String,
                )
                p1.bindString(
                    1,
                    context as String,
                )
                p1.bindLong(
                    2,
                    target as Long?,
                )
                p1.bindLong(
                    3,
                    holder,
                )
                return Unit
            }

            2 -> {
                val array = callback as FloatArray
                val ref = context as Ref.IntRef
                val baseline = target as Ref.FloatRef
                p1 as ParagraphInfo
                val start = p1.startIndex
                val end = p1.paragraph as AndroidParagraph
                val textLength = p1.endIndex
                val min = TextRange((holder shr 32).toInt(), holder.toInt())
                // The requested range is clamped to this paragraph and then made paragraph-local
                // by toLocalIndex. For a paragraph spanning 5..20 and a range of 3..10, the
                // clamped range is 5..10.
                val startOffset = if (start > min.min) p1.startIndex else min.min
                val endOffset = if (textLength >= min.max) min.max else textLength
                val r = TextRange(p1.toLocalIndex(startOffset), p1.toLocalIndex(endOffset))
                val start2 = ref.element
                val layout = end.layout
                val startOffset2 = r.min
                val endOffset2 = r.max
                val text = layout.layout
                val textLength2 = text.text.length
                // If a paragraph does not overlap the range, it clamps to an empty local range and
                // the check on endOffset2 throws.
                if (startOffset2 < 0) {
                    throw IllegalArgumentException(
                        "startOffset must be > 0",
                    )
                }
                if (startOffset2 >= textLength2) {
                    throw IllegalArgumentException(
                        "startOffset must be less than text length",
                    )
                }
                if (endOffset2 <= startOffset2) {
                    throw IllegalArgumentException(
                        "endOffset must be greater than startOffset",
                    )
                }
                if (endOffset2 > textLength2) {
                    throw IllegalArgumentException(
                        "endOffset must be smaller or equal to text length",
                    )
                }
                // Each character takes four floats. Five characters need 20 free slots from
                // arrayStart onward.
                val elements = (endOffset2 - startOffset2) * 4
                if (array.size - start2 < elements) {
                    throw IllegalArgumentException(
                        "array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4",
                    )
                }
                val startLine = text.getLineForOffset(startOffset2)
                // The end offset is exclusive, so the last character's line is found at endOffset2
                // - 1.
                val endLine = text.getLineForOffset(endOffset2 - 1)
                val glyphs = HorizontalPositionCache(layout)
                var arrayStart = start2
                // Lines are walked from startLine to endLine inclusive. On each line only
                // characters inside both the line and the range get a box.
                if (startLine <= endLine) {
                    var lineNum = startLine
                    while (true) {
                        val lineStart2 = text.getLineStart(lineNum)
                        val lineEnd = layout.getLineEnd(lineNum)
                        var i = maxOf(startOffset2, lineStart2)
                        val textLength3 = minOf(endOffset2, lineEnd)
                        val pos = layout.getLineTop(lineNum)
                        val lineBottom = layout.getLineBottom(lineNum)
                        // A direction value of 1 is Android's left-to-right paragraph direction.
                        val isLeft = text.getParagraphDirection(lineNum) == 1
                        while (i < textLength3) {
                            val isRtl = text.isRtlCharAt(i)
                            val left: Float
                            val right: Float
                            // The four cases pair the paragraph direction with the character
                            // direction. For a right-to-left character, the position at i becomes
                            // the right edge and the one at i + 1 the left edge, so left is always
                            // on the left side.
                            if (isLeft && !isRtl) {
                                left = glyphs.get(i, false, false, true)
                                right = glyphs.get(i + 1, true, true, true)
                            } else if (isLeft && isRtl) {
                                right = glyphs.get(i, false, false, false)
                                left = glyphs.get(i + 1, true, true, false)
                            } else if (!isLeft && isRtl) {
                                right = glyphs.get(i, false, false, true)
                                left = glyphs.get(i + 1, true, true, true)
                            } else {
                                left = glyphs.get(i, false, false, false)
                                right = glyphs.get(i + 1, true, true, false)
                            }
                            // Each box is stored as left, top, right, bottom.
                            array[arrayStart] = left
                            array[arrayStart + 1] = pos
                            array[arrayStart + 2] = right
                            array[arrayStart + 3] = lineBottom
                            arrayStart += 4
                            i += 1
                        }
                        if (lineNum == endLine) {
                            break
                        }
                        lineNum += 1
                    }
                }
                // shift the boxes of this paragraph down by the height of the ones above
                val start3 = ref.element
                val length = r.length
                val newEnd = start3 + length * 4
                // Line tops and bottoms are relative to this paragraph. If the paragraphs above
                // total 40px, a top of 0 becomes 40.
                for (index in start3 until newEnd step 4) {
                    array[index + 1] = array[index + 1] + baseline.element
                    array[index + 3] += baseline.element
                }
                // Moving the shared position and offset forward lets the next paragraph's call
                // continue right after this one.
                ref.element = newEnd
                baseline.element = baseline.element + end.height
                return Unit
            }

            3 -> {
                p1 as LazyListScope
                val list = callback as ArrayList<*>
                val keySelector = KeySelectorLambda(3)
                val size = list.size
                val key = IndexedKeyLambda(10, keySelector, list)
                val contentType = ListItemGetter(list, 0)
                val content = ListItemContent(list, holder, context as Function1<*, *>, target as MainViewModel)
                // One lazy item is emitted per list element. Its key, content type and content
                // come from the helpers built above, and the content also receives holder, the
                // callback and the view model.
                p1.items(
                    size,
                    key,
                    contentType,
                    composableLambdaInstance(
                        802480018,
                        true,
                        content,
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }

            else -> {
                p1 as LazyListScope
                val list = callback as ArrayList<*>
                val size = list.size
                // Unlike kind 3, this branch gives the items no content type and uses ChatItemKey
                // for the keys.
                val key = ChatItemKey(0, list)
                val content = ChatListItemContent(
                    list,
                    holder,
                    context as Function1<*, *>,
                    target as MainViewModel,
                )
                p1.items(
                    size,
                    key,
                    itemContent = composableLambdaInstance(
                        246139704,
                        true,
                        content,
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }
        }
    }
}
