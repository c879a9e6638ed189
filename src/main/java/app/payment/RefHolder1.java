/*
 * Holds one raw AtomicReference named _purchaseId, which starts as null.
 */
package app.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class RefHolder1 {
    public final AtomicReference _purchaseId = new AtomicReference(null);
}
