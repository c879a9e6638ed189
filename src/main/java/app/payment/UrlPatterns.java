package app.payment;

import kotlin.text.Regex;

public final class UrlPatterns {
    /**
     * Letter, then letters, digits, plus, dot or hyphen, then any number of "://" tails.
     */
    public static final Regex schemePattern = new Regex("^[a-zA-Z][a-zA-Z0-9+.-]*(://.+)*$");
}
