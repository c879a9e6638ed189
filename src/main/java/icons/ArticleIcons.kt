/*
 * Each icon is a getter, so every read goes through to the Material icon it names, and changing an
 * icon means changing only its right-hand side.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.FormatListBulleted
import androidx.compose.material.icons.outlined.FormatListNumbered
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.FormatBold
import androidx.compose.material.icons.outlined.FormatItalic
import androidx.compose.material.icons.outlined.FormatQuote
import androidx.compose.material.icons.outlined.HorizontalRule
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.TableChart
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * The article editor's and reader's icons (ArticleScreenKt). The app's own art is missing, so
 * Material's icon of the same meaning stands in for each.
 */
val ArrowDownIcon: ImageVector get() = Icons.Outlined.ArrowDownward
/**
 * Pairs with ArrowDownIcon above: the same arrow in the opposite direction.
 */
val ArrowUpIcon: ImageVector get() = Icons.Outlined.ArrowUpward
val BoldIcon: ImageVector get() = Icons.Outlined.FormatBold
val CloseIcon: ImageVector get() = Icons.Outlined.Close
val CodeIcon: ImageVector get() = Icons.Outlined.Code
/**
 * A horizontal rule stands for the divider.
 */
val DividerIcon: ImageVector get() = Icons.Outlined.HorizontalRule
val EditIcon: ImageVector get() = Icons.Outlined.Edit
val ImageIcon: ImageVector get() = Icons.Outlined.Image
val ItalicIcon: ImageVector get() = Icons.Outlined.FormatItalic
/**
 * The auto-mirrored variant flips the bullets for right-to-left layouts. ListNumbersIcon below
 * comes from the plain outlined set and is not mirrored.
 */
val ListIcon: ImageVector get() = Icons.AutoMirrored.Outlined.FormatListBulleted
val ListNumbersIcon: ImageVector get() = Icons.Outlined.FormatListNumbered
/**
 * Uses the play triangle.
 */
val PlayIcon: ImageVector get() = Icons.Outlined.PlayArrow
val QuoteIcon: ImageVector get() = Icons.Outlined.FormatQuote
/**
 * An eye struck through stands for hidden spoiler text.
 */
val SpoilerIcon: ImageVector get() = Icons.Outlined.VisibilityOff
/**
 * Uses a table-chart glyph.
 */
val TableIcon: ImageVector get() = Icons.Outlined.TableChart
/**
 * Uses Material's Delete glyph.
 */
val TrashIcon: ImageVector get() = Icons.Outlined.Delete
/**
 * A video camera stands for video, next to ImageIcon for pictures.
 */
val VideoIcon: ImageVector get() = Icons.Outlined.Videocam
