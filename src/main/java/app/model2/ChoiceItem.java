package app.model2;

/** Пункт выбора. [key] — идентификатор; [title] — подпись; [selected] — отмечено ли. */
public final class ChoiceItem {
    public final String key;
    public final String title;
    public final boolean selected;

    /**
     * No argument is checked, so key and title may be null.
     */
    public ChoiceItem(String key, String title, boolean selected) {
        this.key = key;
        this.title = title;
        this.selected = selected;
    }
}
