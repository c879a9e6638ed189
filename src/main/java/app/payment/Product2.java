/*
 * Value pairing purchase parameters with a purchase type. Equality and hashing use both fields.
 */
package app.payment;

import ru.rustore.sdk.pay.model.ProductPurchaseParams;

public final class Product2 {
    public final ProductPurchaseParams params;
    public final PurchaseType purchaseType;

    public Product2(ProductPurchaseParams productPurchaseParams, PurchaseType purchaseType) {
        this.params = productPurchaseParams;
        this.purchaseType = purchaseType;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Product2) {
                Product2 product2 = (Product2) obj;
                if (this.params.equals(product2.params) && this.purchaseType.equals(product2.purchaseType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Multiplies the hash of params by 31 and adds the type's hash. PurchaseTypeA and
     * PurchaseTypeB do not override hashCode, so that part is an identity hash.
     */
    public final int hashCode() {
        return this.purchaseType.hashCode() + (this.params.hashCode() * 31);
    }

    /**
     * Prints under the label "Product", not the class name.
     */
    public final String toString() {
        return "Product(params=" + this.params + ", purchaseType=" + this.purchaseType + ")";
    }
}
