package app.chat.ui

import androidx.compose.ui.graphics.Color
import app.model.ColorPalette
import app.theme.ThemePalettes
import dev.messenger.core.User
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** Локаль для форматирования дат и чисел. */
val ruLocale: Locale = Locale.forLanguageTag("ru")

/** Форматтер времени ЧЧ:мм. */
val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/** Форматирует время ЧЧ:мм из epoch millis. */
fun formatTime(ts: Long): String =
    Instant.ofEpochMilli(ts).atZone(ZoneId.systemDefault()).format(timeFormatter)

/** Сокращённое число: 12,3 тыс., 3,4 млн. */
fun formatCompactCount(count: Int): String = when {
    count >= 1_000_000 -> String.format(ruLocale, "%.1f млн", count / 1_000_000.0)
    // Values 1 000–9 999 fall through to plain digits, so only 10 000 and up are shortened, e.g.
    // 12 345 → "12,3 тыс.".
    count >= 10_000 -> String.format(ruLocale, "%.1f тыс.", count / 1_000.0)
    else -> count.toString()
}

fun localDateOf(ts: Long): LocalDate =
    Instant.ofEpochMilli(ts).atZone(ZoneId.systemDefault()).toLocalDate()

/** Относительная дата: «Сегодня», «Вчера», иначе «15 июня» (с годом, если он не текущий). */
fun formatRelativeDate(ts: Long): String {
    val date = localDateOf(ts)
    val today = LocalDate.now(ZoneId.systemDefault())
    return when {
        date == today -> "Сегодня"
        date == today.minusDays(1) -> "Вчера"
        else -> {
            val day = date.dayOfMonth
            val displayName = date.month.getDisplayName(TextStyle.FULL, ruLocale)
            // Nominative names returned by the locale data are mapped to the genitive; names
            // already in another form pass through unchanged.
            val month = when (displayName.lowercase()) {
                "январь" -> "января"; "февраль" -> "февраля"; "март" -> "марта"
                "апрель" -> "апреля"; "май" -> "мая"; "июнь" -> "июня"
                "июль" -> "июля"; "август" -> "августа"; "сентябрь" -> "сентября"
                "октябрь" -> "октября"; "ноябрь" -> "ноября"; "декабрь" -> "декабря"
                else -> displayName
            }
            val year = if (date.year != today.year) " ${date.year}" else ""
            "$day $month$year"
        }
    }
}

/** Короткая дата: сегодня → ЧЧ:мм, последние 7 дней → день недели, старее → дд.мм. */
fun formatShortDate(ts: Long): String {
    val date = localDateOf(ts)
    val today = LocalDate.now(ZoneId.systemDefault())
    return when {
        date == today -> formatTime(ts)
        // Covers dates after the day seven days back, e.g. today Friday → Saturday through
        // Thursday; later dates also land here.
        date.isAfter(today.minusDays(7)) -> date.dayOfWeek.getDisplayName(TextStyle.SHORT, ruLocale)
        else -> String.format("%02d.%02d", date.dayOfMonth, date.monthValue)
    }
}

/** Дата и время: сегодня — только время, иначе «15 июня в 14:30». */
fun formatDateTime(ts: Long): String {
    if (localDateOf(ts) == LocalDate.now(ZoneId.systemDefault())) return formatTime(ts)
    var date = formatRelativeDate(ts)
    // Lowercases the first letter so "Вчера" reads "вчера в 14:30".
    if (date.isNotEmpty()) date = date[0].toString().lowercase() + date.substring(1)
    return "$date в ${formatTime(ts)}"
}

/** Последний визит: «в сети», «был(а) в 14:30», «был(а) вчера в 14:30», «был(а) 15 июн.». */
fun formatLastSeen(ts: Long, isOnline: Boolean): String {
    if (isOnline) return "в сети"
    // Zero or negative timestamps mean the last visit is unknown.
    if (ts <= 0) return "был(а) недавно"
    val date = localDateOf(ts)
    val today = LocalDate.now(ZoneId.systemDefault())
    val nowMs = System.currentTimeMillis()
    val diffMs = nowMs - ts
    return when {
        // A timestamp in the future also gives a negative difference and lands here.
        diffMs < 60_000 -> "был(а) только что"
        date == today -> "был(а) в ${formatTime(ts)}"
        date == today.minusDays(1) -> "был(а) вчера в ${formatTime(ts)}"
        else -> {
            val day = date.dayOfMonth
            val month = date.month.getDisplayName(TextStyle.SHORT, ruLocale)
            "был(а) $day $month"
        }
    }
}

/** Выбирает форму слова по числу: одна, несколько, много. */
fun pluralForm(count: Int, one: String, few: String, many: String): String {
    val mod10 = count % 10
    val mod100 = count % 100
    return when {
        // Examples: 1, 21 → one; 11 → many; 2–4, 22 → few; 12–14, 5 → many.
        mod10 == 1 && mod100 != 11 -> one
        mod10 in 2..4 && (mod100 < 12 || mod100 >= 15) -> few
        else -> many
    }
}

/** Количество яблочек с нужной формой слова: «5 яблочек», «12,3 тыс. яблочек». */
fun formatAppleCount(count: Int): String = "${formatCompactCount(count)} ${pluralForm(count, "яблочко", "яблочка", "яблочек")}"

/** Цвет пользователя из палитры; если его нет или индекс вне палитры — цвет по userId. */
fun accentColorFor(user: User?, userId: Long): Color {
    val colorIndex = user?.color
    // Index 0 is never used; any index outside 1 until the palette size falls back to the userId
    // colour.
    return if (colorIndex != null && colorIndex >= 1 && colorIndex < ColorPalette.colors.size) {
        Color(ColorPalette.colors[colorIndex] as Long)
    } else {
        val palettes = ThemePalettes.gradientPairs
        // floorMod keeps the index non-negative for negative ids, e.g. −3 with 8 pairs → 5.
        palettes[Math.floorMod(userId, palettes.size.toLong()).toInt()].second
    }
}
