package vc;

import uc.PendingResult;

/**
 * Receives the PendingResult this listener was registered for.
 */
public interface ResultListener {
    void onResult(PendingResult pendingResult);
}
