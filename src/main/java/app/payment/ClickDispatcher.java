/*
 * Routes clicks from one consent fragment to its view model, and the int type fixed at
 * construction chooses the action. Types 0 and 1 report a granted or denied result to analytics,
 * then update consent. The invoice id sent with that report is null when no purchase is loaded.
 * Type 2 retries from an error state, and any other type runs the configured callback. Each click
 * fetches the view model from the fragment again, so the listener keeps no view model state of its
 * own.
 */
package app.payment;

import android.view.View;

import callback.ActionCallback;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final PspConsentFragment fragment;

    public ClickDispatcher(PspConsentFragment pspConsentFragment, int i10) {
        this.type = i10;
        this.fragment = pspConsentFragment;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JalleRixConsentViewModel jalleRixConsentViewModel = (JalleRixConsentViewModel) this.fragment.getViewModel();
                PspConsentAnalytics pspConsentAnalytics = jalleRixConsentViewModel.paymentAnalytics;
                PermissionStatus permissionStatus = PermissionStatus.GRANTED;
                int purchaseTypeCode = jalleRixConsentViewModel.getPurchaseTypeCode();
                ProductPurchase productPurchase = jalleRixConsentViewModel.purchaseRepository.getRepository().getPurchaseDataSource().getPurchase();
                pspConsentAnalytics.sendConsentResult(permissionStatus, purchaseTypeCode, productPurchase != null ? productPurchase.getInvoiceId() : null, jalleRixConsentViewModel.purchaseId);
                jalleRixConsentViewModel.updateConsent(permissionStatus);
                return;
            case 1:
                JalleRixConsentViewModel jalleRixConsentViewModel2 = (JalleRixConsentViewModel) this.fragment.getViewModel();
                PspConsentAnalytics pspConsentAnalytics2 = jalleRixConsentViewModel2.paymentAnalytics;
                PermissionStatus permissionStatus2 = PermissionStatus.DENIED;
                int purchaseTypeCode2 = jalleRixConsentViewModel2.getPurchaseTypeCode();
                ProductPurchase productPurchase2 = jalleRixConsentViewModel2.purchaseRepository.getRepository().getPurchaseDataSource().getPurchase();
                pspConsentAnalytics2.sendConsentResult(permissionStatus2, purchaseTypeCode2, productPurchase2 != null ? productPurchase2.getInvoiceId() : null, jalleRixConsentViewModel2.purchaseId);
                // When the stored status is already DENIED, a deny click skips the update and runs
                // the callback instead, so repeated denials end the flow rather than setting the
                // same status again.
                if (jalleRixConsentViewModel2.consentStatusSource == permissionStatus2) {
                    ActionCallback callback = jalleRixConsentViewModel2.jalleRixConfig.callbackProvider.get();
                    if (callback != null) {
                        callback.run();
                        return;
                    }
                    return;
                }
                jalleRixConsentViewModel2.updateConsent(permissionStatus2);
                return;
            case 2:
                JalleRixConsentViewModel jalleRixConsentViewModel3 = (JalleRixConsentViewModel) this.fragment.getViewModel();
                // Only an ErrorState value triggers a retry, and it reuses the status that state
                // carries; any other state, such as ProcessingState, makes the click a no-op.
                ViewState viewState = (ViewState) jalleRixConsentViewModel3.ioScheduler.value;
                if (viewState instanceof ErrorState) {
                    jalleRixConsentViewModel3.updateConsent(((ErrorState) viewState).status);
                    return;
                }
                return;
            // Every type other than 0, 1 and 2, including negative values, lands here.
            default:
                ActionCallback callback2 = ((JalleRixConsentViewModel) this.fragment.getViewModel()).jalleRixConfig.callbackProvider.get();
                if (callback2 != null) {
                    callback2.run();
                    return;
                }
                return;
        }
    }
}
