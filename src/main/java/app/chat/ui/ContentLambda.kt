/*
 * Draws one fixed piece of UI chosen by an integer index: colored button labels, empty-state and
 * notice texts, centered loading spinners, a checkmark icon, a language row and an about section.
 * The three-argument invoke hands itself and its raw arguments to ContentLambdaSlot.draw, while
 * the composable invoke(scope) does the drawing. Colors come from theme, so the same index looks
 * different under another palette. Index 23 builds a second instance with index 22 for its
 * trailing slot, so those two branches depend on each other.
 */
package app.chat.ui

import about.AboutIcon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.ListRow
import icons.Icons
import app.theme.Dimens
import app.theme.AppColors
import app.theme.TextStyles

/**
 * Slot contents for buttons, list items and card groups; [index] selects which one is drawn.
 */
class ContentLambda(val theme: AppColors, val index: Int) : (Any?, Any?, Any?) -> Any? {
    /** As the slot lambda Java hands to composableLambda (SessionScreenContent): scope, composer, changed. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = ContentLambdaSlot.draw(this, p1, p2, p3)

    /**
     * Only index and theme decide the output; scope is never read inside this function.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Indices 0 to 23 each have a branch, and any other value, negatives included, falls to
        // else. Several indices draw identical content (9, 10, 12, 14 and 15 match, as do 8 and
        // 11), so changing one shared label means editing every matching branch.
        when (index) {
            0 -> {
                Text("Остаться", color = theme.ink2)
            }
            1 -> {
                Text("Закрыть", color = theme.accent)
            }
            // Full width plus textAlign Center centers the placeholder horizontally, and the 28 dp
            // top padding pushes it below whatever sits above it.
            2 -> {
                Text("• • •", color = theme.ink3, style = TextStyles.bodyLarge, textAlign = TextAlign.Center, modifier = (Modifier.fillMaxWidth().padding(top = 28.dp)))
            }
            // Modifier order matters here: clip comes before background so the tint is rounded,
            // and padding comes after background so the text is inset inside the tinted box, not
            // outside it.
            3 -> {
                Text("Бот работает на вашем коде через Bot API — сценарий сейчас не используется. Режим меняется в «Настройках».", color = theme.ink2, style = TextStyles.labelSmall, modifier = (Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(theme.tintAccent).padding(Dimens.spacingSmall)))
            }
            4 -> {
                Text("Шагов пока нет — добавьте первый, например приветствие.", color = theme.ink3, style = TextStyles.bodyLarge, modifier = (Modifier.padding(Dimens.spacing)))
            }
            5 -> {
                Text("Ответы появятся, когда бот дойдёт до шага «Сохранить ответы».", color = theme.ink3, style = TextStyles.bodyLarge)
            }
            6 -> {
                Text("Опубликуйте первый пост — здесь появятся просмотры и реакции.", color = theme.ink2, style = TextStyles.bodyLarge)
            }
            // Destructive labels (7, 8, 11, 13, 16, 19) use theme.danger, while the cancel labels
            // next to them use ink or ink2.
            7 -> {
                Text("Исключить", color = theme.danger)
            }
            8 -> {
                Text("Удалить", color = theme.danger)
            }
            9 -> {
                Text("Отмена", color = theme.ink)
            }
            10 -> {
                Text("Отмена", color = theme.ink)
            }
            11 -> {
                Text("Удалить", color = theme.danger)
            }
            12 -> {
                Text("Отмена", color = theme.ink)
            }
            13 -> {
                Text("Завершить", color = theme.danger)
            }
            14 -> {
                Text("Отмена", color = theme.ink)
            }
            15 -> {
                Text("Отмена", color = theme.ink)
            }
            16 -> {
                Text("Завершить", color = theme.danger)
            }
            17 -> {
                // Branches 17 and 18 differ only in spinner size, 24 dp against 22 dp. The Box
                // fills the width, so Center alignment puts the spinner in the middle of the row.
                Box(contentAlignment = Alignment.Center, modifier = (Modifier.fillMaxWidth().padding(Dimens.spacing))) {
                    CircularProgressIndicator(modifier = (Modifier.size(24.dp)), color = theme.accent)
                }
            }
            18 -> {
                Box(contentAlignment = Alignment.Center, modifier = (Modifier.fillMaxWidth().padding(Dimens.spacing))) {
                    CircularProgressIndicator(modifier = (Modifier.size(22.dp)), color = theme.accent)
                }
            }
            19 -> {
                Text("Убрать", color = theme.danger)
            }
            20 -> {
                Text("Отмена", color = theme.ink2)
            }
            21 -> {
                Text("Пока не с кем — найдите человека по номеру или @имени в поле выше", color = theme.ink3, style = TextStyles.bodyLarge, textAlign = TextAlign.Center, modifier = (Modifier.fillMaxWidth().padding(Dimens.spacingLarge)))
            }
            // This branch is drawn on its own and also as the trailing content of index 23.
            22 -> {
                Icon(Icons.Checkmark, contentDescription = (null), modifier = (Modifier.size(22.dp)), tint = theme.accent)
            }
            23 -> {
                // The trailing slot draws the checkmark from index 22.
                ListRow(title = ("Русский"), description = ("Russian"), selected = (false), trailing = ({ ContentLambda(theme, 22)(this) }))
            }
            else -> {
                // The default branch emits two sibling nodes with no wrapping container, so how
                // they stack depends on the caller's parent layout.
                ListRow(title = ("О приложении"), icon = (AboutIcon), description = ("ЯБлоко 0.3.1"), selected = (false))
                // The 60 dp start inset is a fixed literal, unlike the Dimens values used for end
                // and bottom, so it does not follow changes to Dimens.
                Text("Иконки — Phosphor (MIT). Анимированные эмодзи — Google Noto (CC BY 4.0). Объёмные эмодзи — Microsoft Fluent (MIT). Шрифт — Onest (SIL OFL).", color = theme.ink3, style = TextStyles.overline, modifier = (Modifier.padding(start = 60.dp, end = Dimens.spacing, bottom = Dimens.spacingSmall)))
            }
        }
    }
}
