/*
 * ApiException subtype that adds nothing beyond its type; the message and status come from the
 * parent.
 */
package vc;

import com.google.android.gms.common.api.Status;

public final class CanceledApiException extends ApiException {
    public CanceledApiException(Status status) {
        super(status);
    }
}
