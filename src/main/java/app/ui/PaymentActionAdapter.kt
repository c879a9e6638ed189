/*
 * Runs one of many unrelated actions picked by the integer variant fixed at construction: handling
 * text-field keys, mapping network responses to payment models, storing sessions, selecting
 * payment methods, starting auth and SBP payment pipelines, turning web-page events into
 * analytics, and reacting to fast-pay toggles. invoke casts the receiver and its single argument
 * to the types that the chosen branch expects, so a wrong pairing of variant and receiver fails
 * with ClassCastException. Some branches build new adapters with variants 3, 10, 26 and 27 and
 * wire them into reactive chains, which makes those numbers a contract between branches.
 * Side-effect branches return Unit; the others return a Boolean or a mapped object.
 */
package app.ui

import analytics.PaymentLabels
import android.view.KeyCharacterMap
import android.view.KeyEvent
import callbacks.SuccessCallback
import dispatchers.AppDispatchers
import androidx.compose.ui.text.input.CommitTextCommand
import extensions.Helpers
import handlers.SbpResultCallback
import input.KeyEventHolder
import input.KeyEvents
import keycommands.KeyCommandAction
import kotlin.jvm.internal.j_2
import mapping.Mappers
import observers.CallbackObserver
import org.json.JSONObject
import pay.AnalyticsParams
import pay.AuthViewModel
import pay.BankMethod
import pay.CancelledStatus
import pay.ConnectionClient
import pay.ConsentStatus
import pay.EripPayment
import pay.EripPaymentDto
import pay.ErrorCallback
import pay.ErrorCodeResolver
import pay.ErrorStatus
import pay.FastPayController
import pay.FastPayDisabled
import pay.FastPayEnabled
import pay.FastPayViewModel
import pay.GuestSession
import pay.InvoiceState
import pay.MethodSwitcherViewModel
import pay.MobilePaymentViewModel
import pay.MobileSession
import pay.NetworkRequestResult
import pay.PaySheetState
import pay.PaySheetWebEvent
import pay.PaymentFormPresenter
import pay.PaymentFunctionAdapter
import pay.PaymentMapper
import pay.PaymentMethod
import pay.PaymentMethodDtoMapper
import pay.PaymentMethodPicker
import pay.PaymentMethods
import pay.PaymentMethodsMapper
import pay.PaymentMethodsResponse
import pay.PaymentRepository
import pay.PaymentScreenPresenter
import pay.PaymentTypes
import pay.PendingSbpPayment
import pay.PendingStatus
import pay.PhoneSubmitted
import pay.PlainMethod
import pay.ProductState
import pay.PurchaseState
import pay.RequestType
import pay.SbpPaymentArgs
import pay.SbpPaymentSaver
import pay.SbpPaymentViewModel
import pay.SbpSession
import pay.SbpStarted
import pay.ScreenState
import pay.SelectableMethod
import pay.Session
import pay.SessionFlag
import pay.SessionRepository
import pay.SimpleWebEvent
import pay.StateCallback
import pay.SuccessStatus
import pay.SwitcherState
import pay.TimeoutStatus
import pay.TransientMethod
import pay.WebErrorParser
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.Url
import scheduling.SchedulingHelpers
import selection.PreparedSelection
import session.SessionRequest
import single.CreatedSingle
import single.MappedSingle
import textlayout.TextRanges

/**
 * Bound function reference whose [invoke] dispatches on [variant] to one of several receiver callables.
 */
class PaymentActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val variant: Int
) : j_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * Every variant from 0 through 28 has its own branch. Any other value, negative or above 28,
     * falls to the final else branch, which maps an ERIP payment DTO.
     */
    override fun invoke(p0: Any?): Any? {
        return when (variant) {
            0 -> {
                // Handles a hardware key event for a text field; the result tells whether it was consumed.
                val event0 = (p0 as KeyEventHolder).nativeKeyEvent
                // The receiver supplies the selection state, the editable flag, the dead-key
                // memory, the key mapping and the value callback that the rest of this branch
                // reads.
                val this0 = receiver as KeyInputHandler
                val selectionState = this0.selectionState
                val editable = this0.editable

                val commitCommand: CommitTextCommand? =
                    if (event0.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event0.unicodeChar)) {
                        val deadKeys = this0.deadKeyHandler
                        val unicodeChar = event0.unicodeChar
                        // A dead key is remembered and combined with the next typed character.
                        val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                            deadKeys.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            null
                        } else {
                            val pending = deadKeys.pendingDeadChar
                            if (pending != null) {
                                // The pending accent is cleared before combining, so it affects
                                // only the next character.
                                deadKeys.pendingDeadChar = null
                                val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                                // getDeadChar returns 0 when the accent and the character don't
                                // combine. For example, a pending acute accent with 'e' commits
                                // 'é', but with 'q' it commits 'q' and drops the accent.
                                if (deadChar == 0) unicodeChar else deadChar
                            } else {
                                unicodeChar
                            }
                        }
                        if (codePoint != null) {
                            // appendCodePoint writes a supplementary code point as a surrogate
                            // pair. A new cursor position of 1 places the cursor after the
                            // inserted text.
                            CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }

                if (commitCommand != null) {
                    // On a read-only field the printable key is reported as not consumed, and
                    // nothing is applied.
                    if (editable) {
                        this0.applyCommands(Helpers.singletonList(commitCommand))
                        // After text is committed, the cached horizontal position in the selection
                        // state is cleared so the next cursor move does not reuse it.
                        selectionState.cachedX = null
                        true
                    } else {
                        false
                    }
                } else if (KeyEvents.type(event0) == 2) {
                    val entry = this0.keyMapping.map(event0)
                    // A mapped command that edits text runs only when the field is editable. A
                    // command that doesn't edit text runs either way.
                    if (entry != null && (!entry.editsText || editable)) {
                        val status = kotlin.jvm.internal.s()
                        status.c = true
                        val action = KeyCommandAction(entry, this0, status, 5)
                        val value = this0.value
                        val offsetMap = this0.offsetMap
                        val layout = this0.state.layoutResult()
                        // The action works on this prepared copy of value, offset map, layout and
                        // selection, and the copy is compared with the original afterwards.
                        val prepared = PreparedSelection(value, offsetMap, layout, selectionState)
                        action.invoke(prepared)
                        // onValueChange fires only when the text or the selection actually
                        // changed, so commands that change nothing, such as a cursor move at the
                        // end of the text, produce no update.
                        if (!TextRanges.areEqual(prepared.selection, value.selection) || prepared.text != value.text) {
                            this0.onValueChange.invoke(value.copy(prepared.text, prepared.selection))
                        }
                        // editState may be null, in which case nothing is marked as changed.
                        this0.editState?.changed = true
                        // The holder created above starts as true and is passed to
                        // KeyCommandAction, so the value it holds after the action ran becomes the
                        // consumed result.
                        status.c
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

            // Forwards a failure from a pipeline to the payment screen presenter and returns Unit.
            1 -> {
                (receiver as PaymentScreenPresenter).handleError(p0 as Throwable)
                Unit
            }

            2 -> {
                // Converts the payment methods response into domain PaymentMethods. The selected
                // method and the theme are mapped only when present and are otherwise passed as
                // null.
                val this0 = receiver as PaymentMethodsMapper
                val paymentMethodDto = p0 as PaymentMethodsResponse

                val methodList = paymentMethodDto.methods
                val methods = methodList.items.map { PaymentMethodDtoMapper.map(it) }

                // An empty method list counts as an error. The exception is reported to the crash
                // tracer and then thrown, so the caller's error path receives it instead of an
                // empty model.
                if (methods.isNotEmpty()) {
                    // The walletConsent string matches case-sensitively. A null or unrecognised
                    // value, such as "granted" in lower case, becomes ConsentStatus.NONE.
                    PaymentMethods(
                        methods,
                        methodList.selected?.let { PaymentMethodDtoMapper.map(it) },
                        paymentMethodDto.theme?.let { this0.themeMapper.map(it) },
                        when (paymentMethodDto.walletConsent) {
                            "NOT_REQUIRED" -> ConsentStatus.NOT_REQUIRED
                            "NOT_REQUESTED" -> ConsentStatus.NOT_REQUESTED
                            "GRANTED" -> ConsentStatus.GRANTED
                            "DENIED" -> ConsentStatus.DENIED
                            else -> ConsentStatus.NONE
                        }
                    )
                } else {
                    val e = RuStorePaymentException.RuStorePaymentCommonException("Empty payment methods")
                    this0.crashReporter.tracer.report(e)
                    throw e
                }
            }

            3 -> {
                // This branch is the "set" step used by variant 5's auth chain. It receives the
                // loaded session and records it.
                val this0 = receiver as SessionRepository
                val session = p0 as Session

                val flagHolder = this0.flagHolder
                val sessionStore = this0.sessionStore

                // Mobile and SBP sessions are also written to their own stores, while a guest
                // session goes only to the shared store. In each of those three cases the flag
                // holder gets a new SessionFlag. Any other Session subtype changes nothing.
                when {
                    session is MobileSession -> {
                        this0.mobileSessionStore.ref.set(session)
                        sessionStore.ref.set(session)
                        flagHolder.current = SessionFlag(session.flag)
                    }
                    session is SbpSession -> {
                        this0.sbpSessionStore.ref.set(session)
                        sessionStore.ref.set(session)
                        flagHolder.current = SessionFlag(session.flag)
                    }
                    session is GuestSession -> {
                        sessionStore.ref.set(session)
                        flagHolder.current = SessionFlag(session.flag)
                    }
                }

                Unit
            }

            4 -> {
                // Selects a payment method in the switcher. If the current state is not a
                // SwitcherState, for example while loading, the branch does nothing and sends no
                // analytics.
                val this0 = receiver as MethodSwitcherViewModel
                val method = p0 as PaymentMethod
                val resource = this0.state
                val state = resource.value as? SwitcherState

                if (state != null) {
                    // The list is rebuilt so that each SelectableMethod is marked selected exactly
                    // when it equals the chosen method, keeping its enabled flag. PlainMethod
                    // entries pass through unchanged, and any other entry type throws.
                    val methods = state.methods.map { switcherMethod ->
                        when (switcherMethod) {
                            is SelectableMethod -> {
                                SelectableMethod(
                                    switcherMethod.method,
                                    switcherMethod.method == method,
                                    switcherMethod.enabled
                                )
                            }

                            is PlainMethod -> switcherMethod

                            else -> throw androidx.datastore.preferences.protobuf.j1_2()
                        }
                    }

                    val purchase = this0.purchase
                    // Selection analytics are sent only when a purchase is known. The parameters
                    // start from the common set, and the fixed keys written afterwards override
                    // common entries with the same name.
                    if (purchase != null) {
                        val analytics = this0.dependencies.methodSelectAnalytics.value
                        val params = buildMap<String, Any?> {
                            putAll(analytics.commonParams.get())
                            put("rustore_payment", PaymentLabels.of(purchase.paymentKind))
                            put("invoiceId", purchase.invoiceId.value)
                            put("purchaseId", purchase.purchaseId.value)
                            put("method_type", PaymentTypes.methodType(method))
                            // The selected bank name is added only for BankMethod selections.
                            if (method is BankMethod) {
                                put("selectedBankName", method.bank.name)
                            }
                        }
                        analytics.tracker.track("JalleRixPaymentMethodSelect", params)
                    }

                    // A TransientMethod becomes selected in the state below, but it is neither
                    // saved in the selected-method store nor published to its update listeners.
                    if (method !is TransientMethod) {
                        val selectedStore = this0.dependencies.selectedMethodStore.value
                        selectedStore.method = method
                        selectedStore.updates.publish(method)
                    }

                    val amount = state.amount
                    val step = state.step
                    val error = state.error

                    // The new state replaces the method list and the selection. Amount, step and
                    // error are carried over from the previous state.
                    resource.update(SwitcherState(methods, method, amount, step, error))
                }

                Unit
            }

            5 -> {
                // Starts loading a session from the auth URL with the given string. The result
                // passes through a variant-3 adapter, which stores it in SessionRepository, before
                // any callback runs.
                val this0 = receiver as AuthViewModel
                val args = p0 as String

                val resource = this0.sessionLoader
                val authUrl = this0.authUrl
                val request = SessionRequest(1, resource, authUrl, args)
                val sessionSingle = Mappers.map(
                    CreatedSingle(request),
                    PaymentActionAdapter(1, resource.sessionRepository, SessionRepository::class.java, "set", "set(Lru/rustore/sdk/pay/internal/network/session/Session;)V", 0, 3)
                )
                // Loading and storing run on the io dispatcher, and the callbacks are delivered on
                // the main dispatcher.
                val observed = Helpers.observeOn(
                    SchedulingHelpers.subscribeOn(sessionSingle, AppDispatchers.io()),
                    AppDispatchers.main()
                )
                // Errors go to a variant-10 adapter, which calls AuthViewModel.handleError.
                // Success goes to SuccessCallback with 11.
                val observer = CallbackObserver(
                    PaymentActionAdapter(1, this0, AuthViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0, 10),
                    SuccessCallback(11, this0)
                )
                // The observer is subscribed first and then kept in disposables together with the
                // view model's other subscriptions.
                observed.subscribe(observer)
                this0.disposables.add(observer)
                Unit
            }

            6 -> {
                // Turns an error string from the web page into an error through WebErrorParser and
                // hands it to the view model's error handler.
                val this0 = receiver as AuthViewModel
                val params = p0 as String

                this0.handleError(WebErrorParser.parse(params))

                Unit
            }

            7 -> {
                // Handles a JSON event string from the phone-payment web page and sends matching
                // analytics. Everything is skipped while the session store has no current value.
                val resendOtp = SimpleWebEvent.RESEND_OTP
                val otpError = SimpleWebEvent.OTP_VALIDATION_ERROR
                val phoneSendError = SimpleWebEvent.PHONE_VALIDATION_ERROR
                val phoneOpened = SimpleWebEvent.PHONE_FORM_SHOWN
                val unknownEvent = SimpleWebEvent.UNKNOWN
                val event = p0 as String

                val this0 = receiver as MobilePaymentViewModel
                val events0 = this0.phoneAnalytics

                if (this0.sessionState.store.current.value != null) {
                    val json = JSONObject(event)
                    // Inside runCatching, a missing "type" or "action" key makes json.get throw,
                    // and that event becomes unknownEvent. A "type" other than "billing" also
                    // becomes unknownEvent.
                    val paymentEvent = runCatching<PaySheetWebEvent> {
                        when {
                            json.get("type") != "billing" -> unknownEvent
                            json.get("action") == "mkPhoneFormShown" -> phoneOpened
                            json.get("action") == "mkPhoneValidationError" -> phoneSendError
                            // If action_params is missing, getJSONObject throws and the event
                            // becomes unknownEvent. If only operatorName is missing, the operator
                            // defaults to "Unknown operator".
                            json.get("action") == "mkPhoneFormSubmit" -> PhoneSubmitted(
                                    json
                                        .getJSONObject("action_params")
                                        .optString("operatorName", "Unknown operator")
                                )
                            json.get("action") == "mkOtpValidationError" -> otpError
                            json.get("action") == "mkResendOtpSms" -> resendOtp
                            else -> unknownEvent
                        }
                    }.getOrNull() ?: unknownEvent

                    // Analytics need the current payment for its invoice id, purchase id and type
                    // label. Without a payment, nothing is tracked.
                    val payment = this0.purchaseState.store.data.payment
                    if (payment != null) {
                        val invoiceId = payment.invoiceId
                        val purchaseId = payment.purchaseId
                        val paymentType = PaymentLabels.of(PaymentTypes.paymentKind(payment.type))

                        // unknownEvent tracks nothing. Both validation errors share the event name
                        // "JalleRixPhoneNumberError" and differ only in error_message.
                        when {
                            // Parameterless events are compared by equality with the singletons
                            // read above. PhoneSubmitted carries the operator, so it is matched by
                            // type.
                            paymentEvent == phoneOpened -> {
                                val params = buildMap<String, Any?> {
                                    putAll(events0.commonParams.get())
                                    AnalyticsParams.putPayment(this, paymentType, invoiceId)
                                    put("purchaseId", purchaseId.value)
                                    put("method_type", "mobile")
                                }
                                events0.tracker.track("JalleRixPhoneNumberOpened", params)
                            }

                            paymentEvent is PhoneSubmitted -> {
                                val operator = paymentEvent.operatorName
                                val params = buildMap<String, Any?> {
                                    putAll(events0.commonParams.get())
                                    put("operator", operator)
                                    AnalyticsParams.putPayment(this, paymentType, invoiceId)
                                    put("purchaseId", purchaseId.value)
                                    put("method_type", "mobile")
                                }
                                events0.tracker.track("JalleRixPhoneNumberConfirmed", params)
                            }

                            paymentEvent == resendOtp -> {
                                val params = buildMap<String, Any?> {
                                    putAll(events0.commonParams.get())
                                    AnalyticsParams.putPayment(this, paymentType, invoiceId)
                                    put("purchaseId", purchaseId.value)
                                    put("method_type", "mobile")
                                }
                                events0.tracker.track("JalleRixPhoneNumberCodeAgain", params)
                            }

                            paymentEvent == phoneSendError -> {
                                val params = buildMap<String, Any?> {
                                    putAll(events0.commonParams.get())
                                    AnalyticsParams.putPayment(this, paymentType, invoiceId)
                                    put("purchaseId", purchaseId.value)
                                    put("method_type", "mobile")
                                    put("error_message", "Invalid phone number")
                                }
                                events0.tracker.track("JalleRixPhoneNumberError", params)
                            }

                            paymentEvent == otpError -> {
                                val params = buildMap<String, Any?> {
                                    putAll(events0.commonParams.get())
                                    AnalyticsParams.putPayment(this, paymentType, invoiceId)
                                    put("purchaseId", purchaseId.value)
                                    put("method_type", "mobile")
                                    put("error_message", "Invalid confirmation code")
                                }
                                events0.tracker.track("JalleRixPhoneNumberError", params)
                            }
                        }
                    }
                }

                Unit
            }
            8 -> {
                // Passes the failure to FastPayViewModel.onError together with the view model
                // instance.
                FastPayViewModel.onError(receiver as FastPayViewModel, p0 as Throwable)
                Unit
            }
            9 -> {
                (receiver as PaymentMethodPicker).select(p0 as PaymentMethod)
                Unit
            }
            10 -> {
                (receiver as AuthViewModel).handleError(p0 as Throwable)
                Unit
            }
            // All these variants perform the same call and return the Single that createRequest
            // produces. Variant 26 is the one that the SBP branch builds.
            11, 13, 15, 16, 18, 21, 22, 26, 28 -> {
                (receiver as ConnectionClient).createRequest(p0 as RequestType)
            }
            // Extracts the payment DTO from a network result and returns it. Variant 27 is the
            // step used in the SBP chain.
            12, 14, 17, 20, 25, 27 -> {
                PaymentRepository.getPaymentDto(receiver as PaymentRepository, p0 as NetworkRequestResult)
            }
            19 -> {
                (receiver as PaymentFormPresenter).handleError(p0 as Throwable)
                Unit
            }
            23 -> {
                // Reacts to fast pay being switched on or off. Nothing happens unless fast pay is
                // available, and the state must be a PaySheetState or the cast throws.
                val disabledResult: Any = FastPayDisabled
                val enabledResult = FastPayEnabled
                val pending = PendingStatus
                val isEnabled = p0 as Boolean
                val this0 = receiver as FastPayViewModel

                if (this0.fastPayAvailable.value) {
                    val controller = this0.dependencies.fastPayController.value
                    val state = this0.state.value as PaySheetState
                    // The three callbacks wrap the view model with codes 5, 6 and 7. They update
                    // the state, publish the enabled or disabled result, and finish.
                    val updateState = StateCallback(this0, 5)
                    val updateResult = StateCallback(this0, 6)
                    val finish = StateCallback(this0, 7)

                    if (state is ProductState) {
                        // A retry happens only when fast pay is being enabled and the last status
                        // is an error, cancellation or timeout. For example, enabling after a
                        // TimeoutStatus retries, while disabling after an ErrorStatus goes on to
                        // error-code resolution.
                        val retry = isEnabled &&
                            (state.status is ErrorStatus || state.status is CancelledStatus || state.status is TimeoutStatus)
                        // A finished state, or one with PendingStatus, only publishes
                        // FastPayEnabled or FastPayDisabled and launches nothing.
                        if (!state.finished) {
                            val status = state.status
                            if (status !is PendingStatus) {
                                if (retry) {
                                    FastPayController.retry(state, FastPayController.retryMode(status), updateState, finish)
                                } else if (status !is SuccessStatus) {
                                    val errorCode = ErrorCodeResolver.resolve(status, isEnabled)
                                    // An error code of 0 means no launch is needed. Otherwise the
                                    // status is set to pending before launch, so a toggle that
                                    // arrives during the launch hits the pending branch instead of
                                    // launching twice.
                                    if (errorCode != 0) {
                                        updateState.invoke(state.copy(status = pending))
                                        val product = state.product
                                        // Product launches pass a fixed kind of 3. The purchase
                                        // and invoice branches instead derive the kind from the
                                        // payment type.
                                        controller.launch(product.purchaseId, product.invoiceId, 3, errorCode, state.params, state, isEnabled, updateState, updateResult, finish)
                                    }
                                }
                            } else {
                                updateResult.invoke(if (isEnabled) enabledResult else disabledResult)
                            }
                        } else {
                            updateResult.invoke(if (isEnabled) enabledResult else disabledResult)
                        }
                    } else if (state is PurchaseState) {
                        val retry = isEnabled &&
                            (state.status is ErrorStatus || state.status is CancelledStatus || state.status is TimeoutStatus)
                        if (!state.finished) {
                            val status = state.status
                            if (status !is PendingStatus) {
                                if (retry) {
                                    FastPayController.retry(state, FastPayController.retryMode(status), updateState, finish)
                                } else if (status !is SuccessStatus) {
                                    val errorCode = ErrorCodeResolver.resolve(status, isEnabled)
                                    if (errorCode != 0) {
                                        updateState.invoke(state.copy(status = pending))
                                        val payment = state.payment
                                        controller.launch(payment.purchaseId, payment.invoiceId, PaymentTypes.paymentKind(payment.type), errorCode, state.params, state, isEnabled, updateState, updateResult, finish)
                                    }
                                }
                            } else {
                                updateResult.invoke(if (isEnabled) enabledResult else disabledResult)
                            }
                        } else {
                            updateResult.invoke(if (isEnabled) enabledResult else disabledResult)
                        }
                    } else if (state is InvoiceState) {
                        val retry = isEnabled &&
                            (state.status is ErrorStatus || state.status is CancelledStatus || state.status is TimeoutStatus)
                        val status = state.status
                        if (status is PendingStatus) {
                            updateResult.invoke(if (isEnabled) enabledResult else disabledResult)
                        } else if (retry) {
                            FastPayController.retry(state, FastPayController.retryMode(status), updateState, finish)
                        } else if (status !is SuccessStatus) {
                            val errorCode = ErrorCodeResolver.resolve(status, isEnabled)
                            if (errorCode != 0) {
                                updateState.invoke(state.copy(status = pending))
                                val payment = state.payment
                                controller.launch(payment.purchaseId, payment.invoiceId, PaymentTypes.paymentKind(payment.type), errorCode, state.params, state, isEnabled, updateState, updateResult, finish)
                            }
                        }
                    }
                }

                Unit
            }
            24 -> {
                // Starts an SBP payment. The screen shows loading, the interactor is marked as
                // started, and the payment chain is subscribed.
                val this0 = receiver as SbpPaymentViewModel
                val args = p0 as SbpPaymentArgs

                this0.screenState.update(ScreenState.LOADING)
                val invoiceId = this0.findInvoiceId()
                val interactor = this0.sbpInteractor
                val transactionId = this0.purchaseId

                interactor.startState.current = SbpStarted
                // A pending SBP payment is published only when an invoice id is found. The request
                // is made either way.
                if (invoiceId != null) {
                    val pendingPayment = PendingSbpPayment(transactionId, invoiceId)
                    interactor.pendingPayments.channel.events.publish(pendingPayment)
                }

                val sbpProviderUseCases = interactor.useCases
                val url = interactor.paymentUrl.get()
                val repository = sbpProviderUseCases.repository
                val dataSource = repository.dataSource
                // The chain creates the request, executes it through variant 26, extracts the DTO
                // through variant 27, maps it to an SBP payment and hands it to SbpPaymentSaver
                // with the purchase id.
                val request = dataSource.request(url, method = "SBP", purchaseId = transactionId)
                val client = dataSource.client
                val paymentDto = Mappers.map(
                    MappedSingle(
                        request,
                        PaymentActionAdapter(1, client, ConnectionClient::class.java, "createRequest",
                            "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                            0, 26),
                        0
                    ),
                    PaymentActionAdapter(1, repository, PaymentRepository::class.java, "getPaymentDto",
                        "getPaymentDto(Lru/rustore/sdk/pay/internal/network/NetworkRequestResult;)Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;",
                        0, 27)
                )
                val paymentConverter = sbpProviderUseCases.paymentMapper
                val payment = Mappers.map(
                    Mappers.map(
                        paymentDto,
                        PaymentFunctionAdapter(1, paymentConverter, PaymentMapper::class.java, "mapToPaymentWithSbp",
                            "mapToPaymentWithSbp(Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;)Lru/rustore/sdk/pay/internal/payment/domain/Payment\$Sbp;",
                            0, 14)
                    ),
                    SbpPaymentSaver(transactionId, interactor)
                )
                val observed = Helpers.observeOn(payment, AppDispatchers.main())
                // Errors go to ErrorCallback with code 2. Success goes to SbpResultCallback, which
                // also receives the original arguments. The observer is then kept in disposables.
                val observer = CallbackObserver(ErrorCallback(this0, 2), SbpResultCallback(29, this0, args))
                observed.subscribe(observer)
                this0.disposables.add(observer)
                Unit
            }
            else -> {
                // Maps an ERIP payment DTO to EripPayment, wrapping the purchase id, invoice id
                // and URL in their value types.
                val this0 = receiver as PaymentMapper
                val dto = p0 as EripPaymentDto
                val purchaseId = PurchaseId(dto.purchaseId)
                val invoiceId = InvoiceId(dto.invoiceId)
                val eripUrl = dto.url

                // A null, empty or whitespace-only URL is reported to the crash tracer and thrown,
                // so no EripPayment is ever built without a usable URL.
                if (eripUrl.isNullOrBlank()) {
                    val e = RuStorePaymentException.RuStorePaymentCommonException("The payment URL for ERIP is invalid")
                    this0.crashReporter.tracer.report(e)
                    throw e
                } else {
                    EripPayment(
                        Url(eripUrl),
                        purchaseId,
                        invoiceId,
                        this0.purchaseTypeMapper.map(dto.type)
                    )
                }
            }

        }
    }
}
