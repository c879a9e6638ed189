/*
 * Lookup table from PurchaseType ordinals to case numbers: ONE_STEP maps to 1, TWO_STEP to 2,
 * UNDEFINED to 3, and any other constant stays 0.
 */
package app.payment;

import ru.rustore.sdk.pay.model.PurchaseType;

public abstract class PurchaseTypeSwitch {
    public static final int[] $SwitchMap$ru$rustore$sdk$pay$model$PurchaseType;

    static {
        int[] is = new int[PurchaseType.values().length];
        // Each assignment is guarded against NoSuchFieldError, so if a constant is missing its
        // slot stays 0 and the class still initializes.
        try {
            is[PurchaseType.ONE_STEP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PurchaseType.TWO_STEP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PurchaseType.UNDEFINED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$rustore$sdk$pay$model$PurchaseType = is;
    }
}
