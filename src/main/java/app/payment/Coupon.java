/*
 * Holds one coupon's data as a value with final fields: id, nominal amount, start and end dates, a
 * FlowStepCancel status, scope and two int codes. Equality and hashing cover all eight fields. The
 * text form wraps id, nominal and scope in labelled wrappers and turns the two int codes into
 * names through ProductTypeMapper.
 */
package app.payment;

import java.util.Date;

import app.core.ProductTypeMapper;
import enums.RainbowSegments;
import hashing.HashCodes;
import util.Checks;

public final class Coupon {
    public final String id;
    public final long nominal;
    public final Date startDate;
    public final Date endDate;
    public final FlowStepCancel status;
    public final String scope;
    public final int segment;
    public final int useConditionType;

    /**
     * Both int codes pass through Checks.requireOption before any field is stored. The Date
     * references are kept as passed, so later changes made to those Date objects show through this
     * coupon.
     */
    public Coupon(String str, long j10, Date date, Date date2, FlowStepCancel flowStepCancel, String str2, int i10, int i11) {
        Checks.requireOption(i10, "segment");
        Checks.requireOption(i11, "useConditionType");
        this.id = str;
        this.nominal = j10;
        this.startDate = date;
        this.endDate = date2;
        this.status = flowStepCancel;
        this.scope = str2;
        this.segment = i10;
        this.useConditionType = i11;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Coupon)) {
            return false;
        }
        Coupon coupon = (Coupon) obj;
        // Reference fields are dereferenced directly, so equality expects a non-null id, dates,
        // status and scope on this instance.
        return this.id.equals(coupon.id) && this.nominal == coupon.nominal && this.startDate.equals(coupon.startDate) && this.endDate.equals(coupon.endDate) && this.status.equals(coupon.status) && this.scope.equals(coupon.scope) && this.segment == coupon.segment && this.useConditionType == coupon.useConditionType;
    }

    public int hashCode() {
        // Folds the fields in declaration order, id first and useConditionType last, multiplying
        // the running value by 31 at each step through helper combiners.
        return RainbowSegments.hashOf(this.useConditionType) + ((RainbowSegments.hashOf(this.segment) + HashCodes.combine((this.status.hashCode() + ((this.endDate.hashCode() + ((this.startDate.hashCode() + Checks.combine(this.id.hashCode() * 31, 31, this.nominal)) * 31)) * 31)) * 31, 31, this.scope)) * 31);
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("Coupon(id=");
        sb2.append("CouponId(value=" + this.id + ")");
        sb2.append(", nominal=");
        sb2.append("Nominal(value=" + this.nominal + ")");
        sb2.append(", couponStartDate=");
        sb2.append(this.startDate);
        sb2.append(", couponEndDate=");
        sb2.append(this.endDate);
        sb2.append(", status=");
        sb2.append(this.status);
        sb2.append(", scope=");
        sb2.append("CouponScope(value=" + this.scope + ")");
        sb2.append(", segment=");
        sb2.append(ProductTypeMapper.segmentName(this.segment));
        sb2.append(", useConditionType=");
        sb2.append(ProductTypeMapper.useConditionTypeName(this.useConditionType));
        sb2.append(')');
        return sb2.toString();
    }
}
