package app.model;

import app.collections.ListUtils;
import app.lazy.CachedEntry;

import java.util.List;

public abstract class SectionNames {
    /**
     * Ordered pairs of section key and user-facing label. Position is preserved, with "empty"
     * last.
     */
    public static final List sectionLabels = ListUtils.listOf(
            new CachedEntry[]{
                    new CachedEntry("support", "Поддержка и вопросы"),
                    new CachedEntry("booking", "Запись на услуги"), new CachedEntry("shop", "Каталог и заказ"),
                    new CachedEntry("quiz", "Опрос и викторина"), new CachedEntry("subscribe", "Рассылка и подписка"),
                    new CachedEntry("moderator", "Модератор группы"), new CachedEntry("empty", "Пустой бот")});
}
