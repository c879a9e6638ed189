/*
 * Value holder pairing a product-type code with purchase and invoice ids. It provides equality,
 * hashing and a readable form that names the product type.
 */
package app.payment;

import app.common.Checks;
import app.util2.RainbowSegments;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class PaymentMethodsAnalyticsParams {
    public final InvoiceId invoiceId;
    /**
     * Integer code. toString knows the values 1 to 4; any other value prints as "null".
     */
    public final int productType;
    public final PurchaseId purchaseId;

    /**
     * productType passes through Checks.checkParameter before any field is assigned. The
     * constructor takes the invoice id before the purchase id, the reverse of the order toString
     * prints them.
     */
    public PaymentMethodsAnalyticsParams(int i, InvoiceId invoiceId, PurchaseId purchaseId) {
        Checks.checkParameter(i, "productType");
        this.productType = i;
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
    }

    /**
     * Compares the type code, then purchaseId, then invoiceId, calling equals on this object's
     * ids.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PaymentMethodsAnalyticsParams) {
            PaymentMethodsAnalyticsParams paymentMethodsAnalyticsParams = (PaymentMethodsAnalyticsParams) obj;
            if (this.productType == paymentMethodsAnalyticsParams.productType && this.purchaseId.equals(paymentMethodsAnalyticsParams.purchaseId) && this.invoiceId.equals(paymentMethodsAnalyticsParams.invoiceId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts from the type's hash via RainbowSegments.hashOf, then folds in purchaseId and
     * invoiceId, multiplying by 31 at each step.
     */
    public final int hashCode() {
        return this.invoiceId.hashCode() + ((this.purchaseId.hashCode() + (RainbowSegments.hashOf(this.productType) * 31)) * 31);
    }

    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("PaymentMethodsAnalyticsParams(productType=");
        // For example, 2 prints "NON_CONSUMABLE_PRODUCT" and 4 prints "SUBSCRIPTION", while 0 or 5
        // print "null".
        int i = this.productType;
        if (i == 1) {
            str = "CONSUMABLE_PRODUCT";
        } else if (i == 2) {
            str = "NON_CONSUMABLE_PRODUCT";
        } else if (i == 3) {
            str = "APPLICATION";
        } else {
            str = i != 4 ? "null" : "SUBSCRIPTION";
        }
        sb.append(str);
        sb.append(", purchaseId=");
        sb.append(this.purchaseId);
        sb.append(", invoiceId=");
        sb.append(this.invoiceId);
        sb.append(')');
        return sb.toString();
    }
}
