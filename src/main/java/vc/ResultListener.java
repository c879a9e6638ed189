/*
 * Single-method callback handed a PendingResult.
 */
package vc;

import com.google.android.gms.common.api.PendingResult;

public interface ResultListener {
    void onResult(PendingResult pendingResult);
}
