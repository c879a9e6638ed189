/*
 * Holder for one shared AtomicBoolean that starts out false.
 */
package app.payment;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    public final AtomicBoolean flag = new AtomicBoolean(false);
}
