/*
 * Consent view model that takes its dependencies from the global AppComponent and logs a shown
 * event with purchase details when it is built. updateConsent marks the shared StateHolder as
 * processing, then builds a request chain that runs on the io scheduler, maps the response DTO to
 * a consent status and hands the result to handlers on the main scheduler. Only one request
 * subscription is kept at a time, and onCleared disposes it.
 */
package app.payment;

import androidx.lifecycle.ViewModel;
import app.core.ProductTypeMapper;
import app.ui2.StateWrapper;
import functions.FunctionReference;
import lambdas.IndexedLambda;
import lazies.Dispatchers;
import mapping.MapOperators;
import maps.MapBuilder;
import reactive.core.CallbackObserver;
import operators.SubscribeOperators;
import reactive.CreateSource;
import reactive.DispatchSource;
import reactive.LiftSource;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import schedulers.Schedulers;
import state.StateHolder;
import threading.ObserveOperators;

/**
 * View model for the PSP consent step of the pay sheet. It logs a
 * "JalleRixPaymentPSPConsentShowed" event when it is created and sends the user's consent answer
 * in updateConsent.
 */
public final class JalleRixConsentViewModel extends ViewModel {

    public final PermissionStatus consentStatusSource;
    public final PurchaseId purchaseId;
    public final PspConsentInteractor consentInteractor;
    public final AuthConfig purchaseConfig;
    public final RepositoryHolder3 purchaseRepository;
    public final NavigatorHolder7 jalleRixConfig;
    public final PspConsentAnalytics paymentAnalytics;
    /**
     * The screen state starts as ActiveState, and updateConsent sets it to ProcessingState before
     * sending a request.
     */
    public final StateHolder ioScheduler = new StateHolder(ActiveState.INSTANCE);
    /**
     * Wraps the same StateHolder that updateConsent writes to, so changes to it reach whatever
     * reads this wrapper.
     */
    public final StateWrapper dispatcher = new StateWrapper(12, ioScheduler);

    /**
     * Subscription of the latest consent request, or null before the first updateConsent call; it
     * is disposed on each new request and in onCleared.
     */
    public CallbackObserver consentDisposable;

    /**
     * Throws RuStorePayClientNotCreated when AppComponent.instance is null, before any field is
     * set, so the pay client must be initialized before this view model is created.
     */
    public JalleRixConsentViewModel(PermissionStatus consentStatusSource, PurchaseId purchaseId) {
        AppComponent appComponent = AppComponent.instance;
        if (appComponent == null) {
            throw new RuStorePaymentException.RuStorePayClientNotCreated(
                    "To get an instance of the RuStorePayClient, you must" +
                            " first initialize it"
            );
        }

        this.consentStatusSource = consentStatusSource;
        this.purchaseId = purchaseId;
        // Each dependency is read from a lazy provider on the component and cast, so each provider
        // must return the type named in the cast.
        this.consentInteractor = (PspConsentInteractor) appComponent.getPspConsentData().getValue();
        this.purchaseConfig = (AuthConfig) appComponent.getPurchaseConfig().getValue();
        this.purchaseRepository = (RepositoryHolder3) appComponent.getRepositoryHolder().getValue();
        this.jalleRixConfig = (NavigatorHolder7) appComponent.getNavigatorHolder().getValue();
        this.paymentAnalytics = (PspConsentAnalytics) appComponent.getConsentAnalytics().getValue();

        // The code is 0 when there is no purchase or no product type, and in that case the
        // rustore_payment parameter is left out.
        int purchaseTypeCode = getPurchaseTypeCode();
        ProductPurchase purchase = purchaseRepository.getRepository().getPurchaseDataSource().getPurchase();
        InvoiceId invoiceId = null;
        if (purchase != null) {
            invoiceId = purchase.getInvoiceId();
        }
        // The parameters start from the analytics provider's defaults, then add the product type
        // name and the invoice id when present, and the purchase id every time.
        MapBuilder params = new MapBuilder();
        params.putAll(paymentAnalytics.paramsProvider.params());
        if (purchaseTypeCode != 0) {
            params.put("rustore_payment", ProductTypeMapper.toName(purchaseTypeCode));
        }
        if (invoiceId != null) {
            String value = invoiceId.getValue();
            if (value != null) {
                params.put("invoiceId", value);
            }
        }
        params.put("purchaseId", purchaseId.getValue());
        MapBuilder builtParams = params.build();
        paymentAnalytics.tracker.track("JalleRixPaymentPSPConsentShowed", builtParams);
    }

    @Override
    public final void onCleared() {
        // Nothing is disposed when updateConsent was never called and the field is still null.
        CallbackObserver disposable = consentDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Reads the current purchase on every call, so the result follows the repository. It returns 0
     * when there is no purchase or product type, and otherwise the code from CouponTypeMapper.
     */
    public final int getPurchaseTypeCode() {
        ProductPurchase purchase = purchaseRepository.getRepository().getPurchaseDataSource().getPurchase();

        if (purchase == null) {
            return 0;
        } else {
            ProductType productType = purchase.getProductType();
            if (productType == null) {
                return 0;
            } else {
                return CouponTypeMapper.map(productType);
            }
        }
    }

    public final void updateConsent(PermissionStatus consentStatus) {
        StateHolder state = ioScheduler;
        ProcessingState loading = ProcessingState.INSTANCE;
        // The processing state is set before the status is checked, so an unsupported status
        // throws only after the state has already changed to processing.
        state.setState(loading);

        PspConsentInteractor interactor = consentInteractor;
        PspConsentRepository repository = interactor.repository;
        PspConsentDataSource dataSource = repository.dataSource;
        int ordinal = consentStatus.ordinal();
        // Only the first two statuses can be sent as an agreement answer
        boolean agreed;
        // Ordinal 0 sends agreed=true and ordinal 1 sends agreed=false. Ordinals 2 to 4 throw
        // IllegalArgumentException, and any other ordinal throws NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                throw new IllegalArgumentException("Unsupported PSP consent status for agreement: " + consentStatus);
            }
            agreed = false;
        } else {
            agreed = true;
        }
        // The callable carries the data source and the agreed flag into the first step of the
        // chain.
        PspConsentCallable callable = new PspConsentCallable(dataSource, agreed);
        CreateSource requestSource = new CreateSource(callable);
        Dispatchers ioLazy = Schedulers.ioLazy;
        // The request source is subscribed on the io scheduler, and results move to main at the
        // later observeOn step.
        DispatchSource subscribedSource = SubscribeOperators.subscribeOn(requestSource, Schedulers.io());
        // References RequestFactory.createRequest on the data source's factory; per its signature,
        // it takes a RequestType and returns a Single, and the lift step applies it.
        FunctionReference createRequest = new FunctionReference(1, dataSource.requestFactory, RequestFactory.class, "createRequest",
                "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                0, 22);
        // Chain order: lift with createRequest, map through a lambda bound to the repository, then
        // map the PspConsentResponseDto to a PspConsentStatus with the mapper.
        LiftSource requestFlow = MapOperators.map(
                MapOperators.map(new LiftSource(subscribedSource, createRequest, 0), new IndexedLambda(5, repository)),
                new MapperReference(1, interactor.mapper, PspConsentMapper.class, "mapToModel",
                        "mapToModel(Lru/rustore/sdk/pay/internal/psp/consent/data/PspConsentResponseDto;)Lru/rustore/sdk/pay/internal/psp/consent/domain/PspConsentStatus;",
                        0, 4));
        // The handler built with mode 0 is lifted into the chain before observeOn, and the same
        // class with mode 1 serves as the error callback.
        PspConsentResultHandler resultHandler = new PspConsentResultHandler(this, 0);
        DispatchSource observedSource = ObserveOperators.observeOn(new LiftSource(requestFlow, resultHandler, 0), Schedulers.main());
        // The success callback receives the original consentStatus along with this view model.
        AddCardErrorHandler successHandler = new AddCardErrorHandler(this, consentStatus);
        PspConsentResultHandler errorHandler = new PspConsentResultHandler(this, 1);
        // Disposes the previous request before subscribing, so repeated calls leave only one live
        // request.
        CallbackObserver previous = consentDisposable;
        if (previous != null) {
            previous.dispose();
        }
        CallbackObserver subscription = new CallbackObserver(successHandler, errorHandler);
        observedSource.subscribe(subscription);
        // Any earlier subscription was disposed above, so onCleared disposes only this one.
        consentDisposable = subscription;
    }
}
