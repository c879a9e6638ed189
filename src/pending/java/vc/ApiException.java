package vc;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    public final Status status;

    public ApiException(Status status) {
        // The message joins status.c and status.d with ": "; a null d leaves an empty tail.
        super(status.c + ": " + (status.d != null ? status.d : ""));
        this.status = status;
    }
}
