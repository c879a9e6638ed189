/*
 * Maps a subscriber count to a badge level. The five ascending steps in subscriberSteps split
 * counts into six levels, and the level index picks entries from levelNames and levelDescriptions.
 * countReached counts how many steps a count meets, which gives the level index. nextThreshold
 * returns the next step still to reach, or null once the last step is passed.
 */
package app.model;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.List;

public abstract class BadgeLevels
{
    /**
     * Keep these ascending: countReached only counts the steps that are met, but nextThreshold
     * returns the first step above the count, which is the nearest one only if the list is sorted.
     */
    public static final List subscriberSteps = CollectionsKt.listOf(new Integer[]{5, 50, 500, 5000, 50000});
    /**
     * Six names, one more than the steps, because index 0 is the level where no step has been
     * reached.
     */
    public static final List levelNames = CollectionsKt.listOf(
            new String[]{"Без уровня", "Новичок", "Заметный", "Популярный", "Звезда", "Легенда"});

    /** The level names under the name ChatHeaderItem's stats line reads. */
    public static final List labels = levelNames;

    public static List getLevelNames() {
        return levelNames;
    }


    /**
     * Perk lists indexed like levelNames; level 0 has an empty list, so callers get no lines for
     * it rather than null.
     */
    public static final List levelDescriptions = CollectionsKt.listOf(
            new List[]{EmptyList.INSTANCE,
                    CollectionsKt.listOf(
                            new String[]{"Бронзовый значок рядом с названием", "Титул «Новичок» в профиле канала"}),
                    CollectionsKt.listOf(
                            new String[]{"Серебряный значок", "Название канала в списке чатов — цветом уровня"}),
                    CollectionsKt.listOf(
                            new String[]{"Золотой значок с бегущим бликом", "Титул «Популярный»"}),
                    CollectionsKt.listOf(
                            new String[]{"Сапфировый значок с сиянием", "Титул «Звезда»"}),
                    CollectionsKt.listOf(
                            new String[]{"Значок «Легенда» с переливом", "Высший титул — «Легенда»"})});

    /**
     * For example, 600 subscribers meets 5, 50 and 500, so the result is 3 and names "Популярный";
     * zero or a negative count gives 0.
     */
    public static int countReached(int subscriberCount) {
        int count = 0;
        for (Object step : (Iterable<?>) subscriberSteps) {
            // The count grows only when a step is met; the overflow branch guards against the
            // counter wrapping past Integer.MAX_VALUE.
            if (subscriberCount >= ((Number) step).intValue() && ++count < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    /**
     * The level a rating reaches, under the name the channel's "Прокачка" card calls it
     * ("Уровень 3"): {@link #countReached}.
     */
    public static int levelNames(int rating) {
        return countReached(rating);
    }

    /**
     * Returns the first step above the count: for 600 that is 5000, and for 50000 or more no step
     * is above, so the result is null.
     */
    public static Integer nextThreshold(int subscriberCount) {
        for (Object step : (Iterable<?>) subscriberSteps) {
            if (subscriberCount < ((Number) step).intValue()) {
                return (Integer) step;
            }
        }
        return null;
    }
}
