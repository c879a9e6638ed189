/*
 * Card form error that holds an int cause code. Equality and the hash follow that code alone, and
 * toString turns the code into a readable name.
 */
package app.payment;

import common.Checks;
import rainbow.RainbowSegments;

public final class ValidationError implements CardFormError {

    public final int cause;

    public ValidationError(int cause) {
        Checks.check(cause, "cause");
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ValidationError) {
            ValidationError that = (ValidationError) other;
            return cause == that.cause;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return RainbowSegments.hash(cause);
    }

    @Override
    public String toString() {
        String causeName = "null";

        // Codes 1 to 6 map to CPG_FORM, NUMBER, DATE, CVV, CARDHOLDER and SERVER, and any other
        // code prints null; for example, cause 7 gives ValidationError(cause=null).
        switch (cause) {
            case 1:
                causeName = "CPG_FORM";
                break;
            case 2:
                causeName = "NUMBER";
                break;
            case 3:
                causeName = "DATE";
                break;
            case 4:
                causeName = "CVV";
                break;
            case 5:
                causeName = "CARDHOLDER";
                break;
            case 6:
                causeName = "SERVER";
                break;
            default:
                break;
        }

        return "ValidationError(cause=" + causeName + ')';
    }
}
