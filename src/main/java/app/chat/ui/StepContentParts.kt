package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.theme.AppColors
import app.theme.TextStyles
import dev.messenger.core.ArticleBlock
import dev.messenger.core.Scenario

/**
 * An article's block as StepContent kind 0 (the article screen's list item) draws it: [blockContent]
 * with one-argument callbacks: a link as its (type, value) pair, an image as its Media, a video as
 * its url.
 */
@Composable
fun ArticleBlockView(vm: MainViewModel, block: ArticleBlock, onLink: (Any?) -> Unit, onImage: (Any?) -> Unit, onVideo: (Any?) -> Unit) =
    blockContent(vm, block, { type, value -> onLink(type to value) }, { media, _ -> onImage(media) }, { _, url -> onVideo(url) })

/** The mark beside a step card's title ("старт" on the scenario's entry step): the step editor's [Pill]. */
@Composable
fun StepBadge(text: String, color: Color) = Pill(text, color)

/** A step card's outgoing edges, one "label → step" chip each, the target named by its title (or id when it has none). */
@Composable
fun StepEdgeChips(edges: List<Pair<String, String>>, scenario: Scenario, colors: AppColors) {
    for ((label, target) in edges) {
        val name = scenario.findStep(target)?.let { it.title.ifBlank { it.id } } ?: target
        Text(
            "$label → $name",
            Modifier.clip(RoundedCornerShape(8.dp)).background(colors.sunken).padding(horizontal = 8.dp, vertical = 3.dp),
            color = colors.ink2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.labelSmall,
        )
    }
}
