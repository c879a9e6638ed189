/*
 * Immutable value holding the five long amounts of a discount breakdown. Equality, hashing and the
 * text form are all built from these five fields.
 */
package app.payment;

import app.common.Checks;
import app.core.ProductTypeMapper;

public final class DiscountInfoDto {
    public final long bonusesDiscount;
    public final long couponDiscount;
    public final long originalAmount;
    public final long totalAmount;
    public final long totalDiscount;

    /**
     * Arguments come in the order coupon, bonuses, original, total, then total discount, which
     * differs from the field declaration order. Swapping two long arguments still compiles, so
     * callers must keep this order.
     */
    public DiscountInfoDto(long j, long j2, long j3, long j4, long j5) {
        this.couponDiscount = j;
        this.bonusesDiscount = j2;
        this.originalAmount = j3;
        this.totalAmount = j4;
        this.totalDiscount = j5;
    }

    /**
     * Equal only to another DiscountInfoDto in which all five amounts are identical.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscountInfoDto)) {
            return false;
        }
        DiscountInfoDto discountInfoDto = (DiscountInfoDto) obj;
        if (this.couponDiscount != discountInfoDto.couponDiscount || this.bonusesDiscount != discountInfoDto.bonusesDiscount || this.originalAmount != discountInfoDto.originalAmount || this.totalAmount != discountInfoDto.totalAmount || this.totalDiscount != discountInfoDto.totalDiscount) {
            return false;
        }
        return true;
    }

    /**
     * Folds couponDiscount, bonusesDiscount, originalAmount and totalAmount through
     * Checks.hashLong with multiplier 31, then adds the hash of totalDiscount. It uses exactly the
     * fields that equals compares.
     */
    public final int hashCode() {
        return Long.hashCode(this.totalDiscount) + Checks.hashLong(Checks.hashLong(Checks.hashLong(Long.hashCode(this.couponDiscount) * 31, 31, this.bonusesDiscount), 31, this.originalAmount), 31, this.totalAmount);
    }

    /**
     * Fields print in constructor order. The last value and the closing parenthesis are appended
     * by ProductTypeMapper.appendLongAndClose.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscountInfoDto(couponDiscount=");
        sb.append(this.couponDiscount);
        sb.append(", bonusesDiscount=");
        sb.append(this.bonusesDiscount);
        sb.append(", originalAmount=");
        sb.append(this.originalAmount);
        sb.append(", totalAmount=");
        sb.append(this.totalAmount);
        sb.append(", totalDiscount=");
        return ProductTypeMapper.appendLongAndClose(sb, this.totalDiscount, ')');
    }
}
