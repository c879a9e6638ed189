/*
 * Holds one int resolution code as a value object that is equal by code and shows a name for the
 * code in its text form.
 */
package app.payment;

import enums.RainbowSegments;
import util.Checks;

public final class ClosedResolution implements FlowStepCancel {
    public final int resolution;

    public ClosedResolution(int i10) {
        Checks.requireOption(i10, "resolution");
        this.resolution = i10;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClosedResolution)) {
            return false;
        }
        return this.resolution == ((ClosedResolution) obj).resolution;
    }

    public int hashCode() {
        return RainbowSegments.hashOf(this.resolution);
    }

    public String toString() {
        // Codes 1, 2 and 3 print as USED, EXPIRED and CANCELLED, and any other code prints the
        // word null; for example, code 2 gives Closed(resolution=EXPIRED).
        int i10 = this.resolution;
        return "Closed(resolution=" + (i10 != 1 ? i10 != 2 ? i10 != 3 ? "null" : "CANCELLED" : "EXPIRED" : "USED") + ")";
    }
}
