package app.payment;

import app.text.CallbackState;

public final class UrlPatterns {
    /**
     * Letter, then letters, digits, plus, dot or hyphen, then any number of "://" tails.
     */
    public static final CallbackState schemePattern = new CallbackState("^[a-zA-Z][a-zA-Z0-9+.-]*(://.+)*$");
}
