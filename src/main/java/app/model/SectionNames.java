/*
 * Fixed, ordered list of seven pairs, each a key such as support or shop with its display label;
 * because it is a list rather than a map, a lookup by key is a linear scan and the written order
 * is preserved.
 */
package app.model;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import java.util.List;

public abstract class SectionNames {
    public static final List sectionLabels = CollectionsKt.listOf(
            new Pair[]{
                    new Pair("support", "Поддержка и вопросы"),
                    new Pair("booking", "Запись на услуги"), new Pair("shop", "Каталог и заказ"),
                    new Pair("quiz", "Опрос и викторина"), new Pair("subscribe", "Рассылка и подписка"),
                    new Pair("moderator", "Модератор группы"), new Pair("empty", "Пустой бот")});
}
