package richtext

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.level.buildAnnotatedText
import app.level.quoteBars
import dev.messenger.core.TextEntity

/**
 * An article's text with its entities: the messages' [buildAnnotatedText], whose link handler gets
 * only the tapped value; the article reader's [onLinkClick] also gets its kind ("mention" for an
 * @name, "command" for a /command, "url" otherwise), as it opens URLs itself and hands the rest to
 * the view model.
 */
fun buildEntityText(
    text: String,
    linkColor: Color,
    onLinkClick: (String, String) -> Unit,
    botCommands: Boolean,
    entities: List<TextEntity>,
    textColor: Color,
    spoilersHidden: Boolean,
    onSpoilerClick: () -> Unit,
): AnnotatedString = buildAnnotatedText(text, linkColor, { value ->
    onLinkClick(if (value.startsWith("@")) "mention" else if (value.startsWith("/")) "command" else "url", value)
}, botCommands, entities, textColor, spoilersHidden, onSpoilerClick)

/** The bars beside quoted ranges of [text] ([quoteBars]); taps on links and spoilers are the text's own link annotations. */
fun Modifier.entityTaps(text: AnnotatedString, layout: () -> TextLayoutResult?, color: Color): Modifier = quoteBars(text, layout, color)
