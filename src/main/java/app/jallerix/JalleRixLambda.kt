/*
 * Runs one of many single-argument callbacks, chosen by the integer kind given at construction.
 * Invoke casts the stored target and the argument to the types that kind expects. Depending on
 * kind, it parses a JSON HTTP response into DTOs, maps DTOs to payment models, builds a deferred
 * reactive Single chain, or sends analytics and navigation for a payment redirect. Other kinds set
 * view visibility and text for a screen state. Kinds share no state: each call works only from
 * target and p1, and the target object carries the stores, routers or views the branch updates.
 * Kinds 22, 23, 25, 27 and 28 hand off to private helpers that follow the same cast-then-act
 * pattern.
 */
package app.jallerix

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.datastore.preferences.protobuf.j1_2
import app.analytics.AnalyticsCodes
import app.lambda.CapturedFunction
import app.lambda.CapturedSupplier
import app.payment.AnonymousSessionApi
import app.payment.AnonymousSessionInfo
import app.payment.ApiHolder
import app.payment.ApplicationBankAppError
import app.payment.ApplicationPurchaseFailure
import app.payment.ApplicationPurchaseSuccess
import app.payment.BankApp
import app.payment.BankAppDto
import app.payment.BankAppsContent
import app.payment.BankAppsFragment
import app.payment.BankAppsState
import app.payment.BankAppsStates
import app.payment.BankAppsViewModel
import app.payment.BankName
import app.payment.BankSchema
import app.payment.BasicMethod
import app.payment.ConsentResponse
import app.payment.EmailFormScreen
import app.payment.EmailFormState
import app.payment.EripMethod
import app.payment.EripPaymentData
import app.payment.EripPaymentHandler
import app.payment.EripScreenEvent
import app.payment.ErrorHandlerLambda
import app.payment.ErrorState
import app.payment.FlowCollector
import app.payment.FlowMarker
import app.payment.FlowMarkerDefault
import app.payment.FlowScreen
import app.payment.FlowStateHolder
import app.payment.FlowStateHolder2
import app.payment.FlowStepMulti
import app.payment.HttpApiClient
import app.payment.HttpResponse
import app.payment.ItemAdapter
import app.payment.ListHolder
import app.payment.NetworkDependencies
import app.payment.NetworkDependencies2
import app.payment.NewCardMethod
import app.payment.JalleRixFragment
import app.payment.JalleRixLambdaScreen
import app.payment.ProductStateDone
import app.payment.ProductStateIdle
import app.payment.PaymentContent
import app.payment.PaymentContentError
import app.payment.PaymentContentLoading
import app.payment.PaymentContentScreen
import app.payment.PaymentContentState
import app.payment.PaymentErrorHandler
import app.payment.ResultScreenEvent
import app.payment.PaymentExtras
import app.payment.PaymentExtrasResponse
import app.payment.PaymentMethod
import app.payment.PaymentMethodJsonParser
import app.payment.PaymentMethodsDto
import app.payment.PaymentMethodsHolder
import app.payment.PaymentRequestFactory
import app.payment.PaymentSessionScreen
import app.payment.PaymentSettings
import app.payment.PaymentSettingsHolder
import app.payment.PaymentSheetViewModel
import app.payment.PaymentStateHolder
import app.payment.PaymentStateScreen
import app.payment.PhoneHandler
import app.payment.ProductBankAppError
import app.payment.ProductInfo
import app.payment.ProductInfoDto
import app.payment.ProductInfoHolder
import app.payment.ProductPurchase
import app.payment.ProductPurchaseDto
import app.payment.ProductPurchaseStatusDto
import app.payment.ProductPurchaseStatusMapper
import app.payment.ProductStateHolder
import app.payment.ProductStatusParser
import app.core.ProductTypeMapper
import app.payment.PromoPeriodTariff
import app.payment.PublicKey2
import app.payment.PublicKeyDto
import app.payment.PublicKeyHttpClient
import app.payment.PublicKeyRepository
import app.payment.PublicKeyRepository2
import app.payment.PurchaseCreationMetaData
import app.payment.PurchaseResultScreen
import app.payment.PurchaseResultState
import app.payment.PurchaseStatusHolder
import app.payment.EripPurchaseFragment
import app.payment.RouterHolder2
import app.payment.SavedCardMethod
import app.payment.SberPayMethod
import app.payment.SbpBindingViewModel
import app.payment.SbpMethod
import app.payment.SbpPaymentMethod
import app.payment.SbpPurchase
import app.payment.SbpScreenEvent
import app.payment.SharedLambdas
import app.payment.SubscriptionInfo
import app.payment.SubscriptionTariffDto
import app.payment.*
import app.payment.loadImage
import app.payment.loadRoundedImage
import app.payment.optStringOrNull
import app.payment.promoButtonLabel
import app.payment.resolveThemeColor
import app.reactive.ops.SingleOps
import app.reactive.scheduler.Schedulers
import app.payment.CallableSingle
import app.reactive.single.FlatMapSingle
import org.json.JSONException
import org.json.JSONObject
import ru.rustore.sdk.pay.model.ApplicationPurchaseStatus
import ru.rustore.sdk.pay.model.PackageName
import ru.rustore.sdk.pay.model.PurchaseStatus
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.Url
import yab.messenger.app.R

// Several single-argument callbacks in one class; kind selects which one runs on invoke.
class JalleRixLambda(
    val kind: Int,
    val target: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /** Преобразует DTO банковских приложений в модели **/
    private fun mapProducts(p1: Any?): Any {
        // Each BankAppDto becomes a BankApp by wrapping its four strings in their value types.
        // Order and count are kept, so an empty input list gives an empty result.
        val products = p1 as List<BankAppDto>
        val holder = this.target as ListHolder
        return products.map {
            BankApp(
                BankName(it.name),
                Url(it.logoUrl),
                PackageName(it.packageName),
                BankSchema(it.schema)
            )
        }
    }

    /** Парсит статус покупки **/
    private fun mapPurchaseStatus(p1: Any?): Any {
        // The holder supplies both the subscription status mapper and the crash reporter used for
        // unknown product types.
        val holder = this.target as ProductPurchaseStatusMapper
        val dto = p1 as ProductPurchaseStatusDto
        val status = dto.status
        // Product type picks the parser. CONSUMABLE and NON_CONSUMABLE share ProductStatusParser,
        // APPLICATION uses the fixed table below, and SUBSCRIPTION goes through the holder's
        // mapper. Any other type is reported and thrown.
        return when (val type = dto.productType) {
            "CONSUMABLE", "NON_CONSUMABLE" -> {
                ProductStatusParser.parse(status)
            }
            "APPLICATION" -> {
                // Status strings must match exactly, case included. For example "PAID" maps to
                // ApplicationPurchaseStatus.PAID, but "paid" reaches else and throws
                // IllegalStateException. Unlike the unknown-type branch, that throw is not sent to
                // the crash tracer.
                when (status) {
                    "CANCELLED" -> ApplicationPurchaseStatus.CANCELLED
                    "EXPIRED" -> ApplicationPurchaseStatus.EXPIRED
                    "PAID" -> ApplicationPurchaseStatus.PAID
                    "REFUNDED" -> ApplicationPurchaseStatus.REFUNDED
                    "REJECTED" -> ApplicationPurchaseStatus.REJECTED
                    "CONSUMED" -> ApplicationPurchaseStatus.CONSUMED
                    "REVERSED" -> ApplicationPurchaseStatus.REVERSED
                    "PROCESSING" -> ApplicationPurchaseStatus.PROCESSING
                    "INVOICE_CREATED" -> ApplicationPurchaseStatus.INVOICE_CREATED
                    "EXECUTING" -> ApplicationPurchaseStatus.EXECUTING
                    "CONFIRMED" -> ApplicationPurchaseStatus.CONFIRMED
                    else -> throw IllegalStateException("invalid application purchase status")
                }
            }
            "SUBSCRIPTION" -> holder.subscriptionStatusMapper.map(status)
            else -> {
                // The exception is reported first and then thrown, so the caller still sees the
                // failure after the tracer has recorded it.
                val ex = IllegalStateException("Unknown product type: $type")
                val crash = holder.crashReporter
                crash.tracer.report(ex)
                throw ex
            }
        }
    }

    /**
     * JSONException comes out of every required read: getJSONObject and getJSONArray throw when a
     * key is missing or holds the wrong type.
     */
    @Throws(JSONException::class)
    private fun parsePaymentMethods(p1: Any?): Any {
        val httpResponse = p1 as HttpResponse
        val holder = (this.target as NetworkDependencies2).responseParser

        // The payload is wrapped in a "body" object and everything below reads from that inner
        // object. A response without body fails before any method is parsed.
        val json = JSONObject(httpResponse.body)
        val result = json.getJSONObject("body")

        val paymentMethods = result.getJSONObject("paymentMethods")
        // optJSONObject gives null when discount is absent, which leaves the discount of the
        // result null instead of failing.
        val discountJson = result.optJSONObject("discount")

        val availableArray = paymentMethods.getJSONArray("availablePaymentMethods")
        // Methods are parsed in array order. getJSONObject(i) throws if an entry is not an object,
        // which fails the whole response, unlike the selected method below, which is wrapped in
        // runCatching.
        val available = buildList {
            for (i in 0 until availableArray.length()) {
                val item = availableArray.getJSONObject(i)
                add(PaymentMethodJsonParser.parse(item))
            }
        }

        // A missing or broken selected method is treated as no selection
        val selectedResult = runCatching {
            val sel = paymentMethods.getJSONObject("selectedPaymentMethod")
            PaymentMethodJsonParser.parse(sel)
        }
        val selected = selectedResult.getOrNull()

        val paymentMethodsDto = PaymentMethodsDto(available, selected)

        // The holder's discountParser runs only when the discount key was present.
        val discount = if (discountJson != null) holder.discountParser.parse(discountJson) else null

        // pspConsentStatus is read with optStringOrNull rather than getString, unlike the required
        // keys above.
        val pspConsentStatus = optStringOrNull(result, "pspConsentStatus")

        return PaymentExtrasResponse(paymentMethodsDto, discount, pspConsentStatus)
    }

    /** Рисует view по состояниям **/
    private fun applyEmailState(p1: Any?): Any {
        // Each EmailFormState shows a different set of the form's views. Views are nullable, so
        // every update uses ?. and skips views that are not bound.
        val handler = this.target as EmailFormScreen
        val state = p1 as EmailFormState

        when (state) {
            is EmailFormState.Filled -> {
                // The field is refilled from the state on every Filled update, so the cursor is
                // reset below.
                handler.emailEditText?.setText(state.email?.value)

                // A non-null error picks the helper text: FIRST means an empty field and SECOND a
                // wrong email. Any other FlowStepMulti value throws j1_2.
                val error = state.error
                if (error != null) {
                    val messageRes = when (error) {
                        FlowStepMulti.FIRST -> R.string.sdk_pay_empty_field_text
                        FlowStepMulti.SECOND -> R.string.sdk_pay_wrong_email_text
                        else -> throw j1_2()
                    }
                    handler.emailInputLayout?.helperText = handler.getString(messageRes)
                    // The theme attribute and the light color resource go to resolveThemeColor,
                    // and its result is used as a resource id for getColor to get the stroke color
                    // int.
                    val strokeColor = resolveThemeColor(
                        handler.requireContext(),
                        R.attr.sdk_pay_stroke_negative,
                        R.color.sdk_pay_stroke_negative_light
                    )
                    handler.emailInputLayout?.setBoxStrokeColor(handler.requireContext().getColor(strokeColor))
                    // The cursor is moved to the end of the refilled text. The length falls back
                    // to 0 when the field is not bound.
                    val textLength = handler.emailEditText?.text?.length ?: 0
                    handler.emailEditText?.setSelection(textLength)
                    handler.emailInputLayout?.requestFocus()
                }

                // Visibility is set after the error handling. So Filled shows header, input and
                // send button and hides progress, success and close, whether or not an error is
                // present.
                handler.progressView?.visibility = View.GONE
                handler.successView?.visibility = View.GONE
                handler.closeButton?.visibility = View.GONE
                handler.headerView?.visibility = View.VISIBLE
                handler.emailInputLayout?.visibility = View.VISIBLE
                handler.sendButton?.visibility = View.VISIBLE
            }

            is EmailFormState.Editing -> {
                // The keyboard is hidden before the input is swapped for the progress view. If the
                // service cast fails, imm is null and the call is skipped.
                val imm = handler.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(handler.emailEditText?.windowToken, 0)

                handler.emailInputLayout?.visibility = View.GONE
                handler.sendButton?.visibility = View.GONE
                handler.successView?.visibility = View.GONE
                handler.closeButton?.visibility = View.GONE
                handler.headerView?.visibility = View.VISIBLE
                handler.progressView?.visibility = View.VISIBLE
            }

            is EmailFormState.Sending -> {
                // Sending leaves emailInputLayout as it was, unlike the other two states, and
                // shows the success and close views.
                handler.headerView?.visibility = View.GONE
                handler.sendButton?.visibility = View.GONE
                handler.progressView?.visibility = View.GONE
                handler.successView?.visibility = View.VISIBLE
                handler.closeButton?.visibility = View.VISIBLE
            }
        }

        return Unit
    }

    /** Показывает информацию о продукте и пользователе **/
    private fun applyProductState(p1: Any?): Any {
        // Renders a product state into an EripPurchaseFragment the same way kind 6 renders into
        // its screen. Idle leaves every view as it is.
        val handler = this.target as EripPurchaseFragment
        val state = p1 as ProductStateHolder

        when (state) {
            is ProductStateIdle -> Unit
            is ProductStateDone -> {
                // The close button is hidden while isProcessing is true and shown otherwise.
                handler.closeButton?.visibility = if (state.isProcessing) View.GONE else View.VISIBLE
                val product = state.purchase.product
                val user = state.user

                handler.productImage?.let {
                    loadRoundedImage(
                        it,
                        product.icon.value,
                        R.drawable.sdk_pay_ic_product_image_placeholder,
                        handler.resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius)
                    )
                }

                handler.productTitle?.text = product.title.value
                // The subtitle depends on the product class: ProductInfo and SubscriptionInfo each
                // get their own string, and any other product type throws j1_2.
                handler.productSubtitle?.text = when (product) {
                    is ProductInfo -> handler.getString(R.string.sdk_pay_product_purchase_subtitle)
                    is SubscriptionInfo -> handler.getString(R.string.sdk_pay_subscription_purchase_subtitle)
                    else -> throw j1_2()
                }

                // Without a user the whole user block is hidden. With one, the avatar is loaded
                // only when both avatarUrl and the avatar view exist, with the no-avatar drawable
                // passed as placeholder.
                if (user != null) {
                    handler.userName?.text = user.name
                    user.avatarUrl?.let {
                        handler.userAvatar?.let { imageView ->
                            loadImage(
                                imageView,
                                it.value,
                                R.drawable.sdk_pay_no_user_avatar,
                                4
                            )
                        }
                    }
                    handler.userContainer?.visibility = View.VISIBLE
                } else {
                    handler.userContainer?.visibility = View.GONE
                }
            }
        }

        return Unit
    }


    override fun invoke(p1: Any?): Any? {
        // Each kind casts target and p1 to its own types, so a JalleRixLambda built with a kind
        // that doesn't match its target fails with ClassCastException on the first invoke. Any
        // kind outside 0 to 28 falls through to the else branch.
        when (this.kind) {
            0 -> {
                // Kind 0 forwards the error to the pending callback and then clears it. A later
                // error finds null and goes nowhere, so the same callback is never reached twice.
                val error = p1 as Throwable
                val holder = this.target as CrashReportHolder
                holder.pendingCallback?.onError(error)
                holder.pendingCallback = null
                return Unit
            }
            1 -> {
                // The cast only checks that the argument is Unit. The sheet is dismissed only if a
                // dialog is present at that moment.
                p1 as Unit
                (this.target as RouterHolder2).screen.dialogHost.dialog?.dismissSheet()
                return Unit
            }
            2 -> {
                val data = p1 as EripPaymentData
                val holder = this.target as EripPaymentHandler

                // The purchase state picks the path: Idle is reported and failed on the holder,
                // and Done tracks the payment info. Neither branch returns early, so the redirect
                // event, analytics and navigation below follow in both cases.
                val state = holder.purchaseState.currentValue as ProductStateHolder
                if (state is ProductStateIdle) {
                    val ex = RuStorePaymentException.RuStorePaymentCommonException("Unsupported purchase type during purchase with ERIP.")
                    val crash = holder.crashReporter
                    crash.tracer.report(ex)
                    holder.fail(ex)
                } else if (state is ProductStateDone) {
                    holder.purchaseTracker.track(data.paymentInfo)
                }

                (this.target as EripPaymentHandler).eventChannel.send(EripScreenEvent.REDIRECT)

                val logger = (this.target as EripPaymentHandler).analytics
                val stateHolder = (this.target as EripPaymentHandler).purchaseState
                // The state is read again here for the analytics product type. Idle gives 0, which
                // leaves out the rustore_payment parameter; any other state class throws j1_2.
                val productState = stateHolder.currentValue as ProductStateHolder

                val type = when (productState) {
                    is ProductStateIdle -> 0
                    is ProductStateDone -> ProductTypeMapper.toAnalyticsCode(productState.purchase.productType)
                    else -> throw j1_2()
                }

                val invoiceId = data.invoiceId
                val purchaseId = data.purchaseId
                // Parameters are the common params plus both ids. The type name is added only for
                // a non-zero code; for example, a Done state whose product type maps to code 2
                // adds rustore_payment set to AnalyticsCodes.nameOf(2).
                val params = buildMap {
                    putAll(logger.paramsFactory.commonParams())
                    if (type != 0) put("rustore_payment", AnalyticsCodes.nameOf(type))
                    put("invoiceId", invoiceId.value)
                    put("purchaseId", purchaseId.value)
                }
                // The event is sent before the redirect URL is opened and the purchase is tracked,
                // so it is recorded even if that navigation fails.
                logger.sender.send("JalleRixPaymentERIP.redirect.start", params)

                (this.target as EripPaymentHandler).navigator.router.openUrl(data.redirectUrl.value)
                (this.target as EripPaymentHandler).navigator.router.trackPurchase(data.purchaseId)

                return Unit
            }
            3 -> {
                // Loading leaves the views untouched. Content shows the list and the buttons that
                // match the selected method. Error hides content, list and all four buttons and
                // shows the progress view.
                val holder = this.target as PaymentContentScreen
                val state = p1 as PaymentContentState

                when (state) {
                    is PaymentContentLoading -> Unit
                    is PaymentContent -> {
                        val promo = state.promo
                        holder.progressView?.visibility = View.GONE
                        holder.contentView?.visibility = View.VISIBLE
                        // The new items go to the adapter's differ with no commit callback.
                        // Nothing happens if the adapter is not set yet.
                        holder.methodsAdapter?.let { adapter ->
                            adapter.differ.submitList(state.items, null)
                        }
                        holder.methodsList?.visibility = View.VISIBLE
                        holder.promoView?.visibility = when (promo) {
                            is PromoPeriodTariff -> View.VISIBLE
                            else -> View.GONE
                        }

                        // The default label formats amountLabel into the purchase string. Any
                        // non-null promo replaces it with promoButtonLabel, even though the promo
                        // view is shown only for PromoPeriodTariff.
                        var priceLabel = holder.getString(R.string.sdk_pay_purchase_button, state.amountLabel.value)
                        if (promo != null) {
                            priceLabel = promoButtonLabel(promo, holder.resources)
                        }

                        // All four button texts get the same label, so whichever button is visible
                        // shows it.
                        holder.payButtonText?.text = priceLabel
                        holder.sbpButtonText?.text = priceLabel
                        holder.sberPayButtonText?.text = priceLabel
                        holder.eripButtonText?.text = priceLabel

                        val method = state.selectedMethod
                        val useDefaultButton = state.useDefaultButton

                        // BasicMethod and SavedCardMethod share the generic pay button with the
                        // NewCardMethod entry.
                        val isSavedMethod = method is BasicMethod || method is SavedCardMethod
                        val isSberPay = method is SberPayMethod

                        // SberPayMethod uses the generic pay button only when useDefaultButton is
                        // true; otherwise its own button below is shown, so the two are never
                        // visible together. A null selection hides all four buttons, since no
                        // branch matches it.
                        holder.payButton?.visibility = when {
                            isSavedMethod -> View.VISIBLE
                            method == NewCardMethod.INSTANCE -> View.VISIBLE
                            isSberPay && useDefaultButton -> View.VISIBLE
                            else -> View.GONE
                        }

                        // The SbpPaymentMethod object and any SbpMethod instance both show the SBP
                        // button.
                        holder.sbpButton?.visibility = when (method) {
                            SbpPaymentMethod -> View.VISIBLE
                            is SbpMethod -> View.VISIBLE
                            else -> View.GONE
                        }

                        holder.sberPayButton?.visibility =
                            if (isSberPay && !useDefaultButton) View.VISIBLE else View.GONE

                        holder.eripButton?.visibility = when (method) {
                            EripMethod -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                    is PaymentContentError -> {
                        // Error reuses progressView as its visible view and hides every payment
                        // button.
                        holder.contentView?.visibility = View.GONE
                        holder.methodsList?.visibility = View.GONE
                        holder.payButton?.visibility = View.GONE
                        holder.sbpButton?.visibility = View.GONE
                        holder.sberPayButton?.visibility = View.GONE
                        holder.eripButton?.visibility = View.GONE
                        holder.progressView?.visibility = View.VISIBLE
                    }
                }

                return Unit
            }
            4 -> {
                // Kind 4 returns a deferred chain instead of making a request. The initial request
                // callable is subscribed on the background scheduler, and its result is
                // flat-mapped through CapturedFunction kind 14, bound to the client and this host
                // string.
                val host = p1 as String
                val client = this.target as PublicKeyHttpClient

                val source = CallableSingle(SharedLambdas.initialRequest)

                val scheduler = SingleOps.subscribeOn(source, Schedulers.background())

                val switchTask = CapturedFunction(14, client, host)
                // Nothing runs until the returned Single is subscribed.
                return FlatMapSingle(scheduler, switchTask, 0)
            }
            5 -> {
                // Only body.value is read. A missing body or value key throws JSONException.
                val httpResponse = p1 as HttpResponse
                val holder = this.target as NetworkDependencies

                val body = httpResponse.body

                val json = JSONObject(body)
                val target = json.getJSONObject("body")
                val value = target.getBoolean("value")

                return ConsentResponse(value)
            }
            6 -> {
                // Renders a product state into a JalleRixLambdaScreen the same way
                // applyProductState does for kind 28. Only the target type and the order of the
                // user null check differ.
                val holder = this.target as JalleRixLambdaScreen
                val state = p1 as ProductStateHolder

                when (state) {
                    is ProductStateIdle -> Unit
                    is ProductStateDone -> {
                        holder.closeButton?.visibility = if (state.isProcessing) View.GONE else View.VISIBLE
                        val product = state.purchase.product
                        val user = state.user

                        holder.productImage?.let {
                            loadRoundedImage(
                                it,
                                product.icon.value,
                                R.drawable.sdk_pay_ic_product_image_placeholder,
                                holder.resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius)
                            )
                        }

                        holder.productTitle?.text = product.title.value
                        holder.productSubtitle?.text = when (product) {
                            is ProductInfo -> holder.getString(R.string.sdk_pay_product_purchase_subtitle)
                            is SubscriptionInfo -> holder.getString(R.string.sdk_pay_subscription_purchase_subtitle)
                            else -> throw j1_2()
                        }

                        if (user == null) {
                            holder.userContainer?.visibility = View.GONE
                        } else {
                            holder.userName?.text = user.name
                            user.avatarUrl?.let {
                                holder.userAvatar?.let { imageView ->
                                    loadImage(
                                        imageView,
                                        it.value,
                                        R.drawable.sdk_pay_no_user_avatar,
                                        4
                                    )
                                }
                            }
                            holder.userContainer?.visibility = View.VISIBLE
                        }
                    }
                }

                return Unit
            }
            7 -> {
                // Kind 7 ignores its Unit argument and reports a fixed card-payment error message
                // to the handler.
                p1 as Unit

                val handler = (this.target as PaymentErrorHandler)
                handler.onPaymentError("Error occurred during payment by card")

                return Unit
            }
            8 -> {
                val handler = this.target as PaymentRequestFactory
                val response = p1 as HttpResponse

                // Status codes of 400 and above become a Single from ErrorHandlerLambda. Below
                // 400, for example 200, the response goes through CapturedSupplier kind 9, then is
                // flat-mapped with CapturedFunction kind 21; both are bound to the holder's api
                // and this response. Only that success chain is moved to the background scheduler.
                if (response.statusCode >= 400) {
                    val errorHandler = ErrorHandlerLambda(handler, response)
                    val source = CallableSingle(errorHandler)

                    return source
                } else {
                    val httpApi = handler.api
                    val fetchId = CapturedSupplier(9, httpApi, response)
                    val source = CallableSingle(fetchId)

                    val method = CapturedFunction(21, httpApi, response)
                    val merged = FlatMapSingle(source, method, 0)

                    val scheduler = SingleOps.subscribeOn(merged, Schedulers.background())
                    return scheduler
                }
            }
            9 -> {
                // Every key id must be non-blank: check throws IllegalStateException on the first
                // blank id. The whole list is converted before the storage loop, so a blank id
                // means nothing is written.
                val list = p1 as List<PublicKeyDto>

                val repo = (this.target as PublicKeyRepository)

                val converted = list.map { dto ->
                    val id = dto.keyId
                    check(!id.isBlank())
                    PublicKey2(id, dto.value)
                }

                val storage = repo.storage
                // Each key is written under its keyId with its own editor and a synchronous
                // commit. A duplicate id overwrites the earlier value, and keys committed before a
                // failure stay stored.
                for (key in converted) {
                    val editor = storage.preferences.edit()
                    editor.putString(key.keyId, key.value)
                    editor.commit()
                }

                // The converted list is returned in input order, duplicates included.
                return converted
            }
            10 -> {
                // Each PurchaseResultState variant sets up the result screen. The two success
                // variants set views directly, and the four failure variants hand off to
                // showPurchaseError or showError.
                val state = p1 as PurchaseResultState
                val handler = this.target as PurchaseResultScreen

                when (state) {
                    is PurchaseResultState.ApplicationSuccess -> {
                        val product = state.purchase.application

                        // closable drives the close button. Application purchases never show the
                        // user block, the error container or the receipt button.
                        handler.closeButton?.visibility = if (state.closable) View.VISIBLE else View.GONE
                        handler.headerView?.visibility = View.VISIBLE
                        handler.userContainer?.visibility = View.GONE
                        handler.errorContainer?.visibility = View.GONE
                        handler.receiptButton?.visibility = View.GONE

                        handler.productImage?.let {
                            loadRoundedImage(
                                it,
                                product.iconUrl.value,
                                R.drawable.sdk_pay_ic_product_image_placeholder,
                                handler
                                    .resources
                                    .getDimension(
                                        R.dimen.sdk_pay_bottom_sheet_image_product_radius
                                    )
                            )
                        }

                        handler.productTitle?.text = product.name.value
                        handler.productSubtitle?.text =
                            handler.getString(R.string.sdk_pay_application_purchase_subtitle)
                        handler.resultContainer?.visibility = View.VISIBLE
                        handler.resultImage?.setImageResource(
                            R.drawable.sdk_pay_illustration_success_result
                        )
                        handler.resultMessage?.setText(R.string.sdk_pay_payment_result_success_message)
                        // Application success always reports ResultScreenEvent.DEFAULT, while
                        // product success passes on the state's own event.
                        handler.setResultEvent(ResultScreenEvent.DEFAULT)
                    }

                    is PurchaseResultState.ProductSuccess -> {
                        val user = state.user
                        val autoClose = state.closable
                        val product = state.purchase.product

                        handler.closeButton?.visibility = if (autoClose) View.VISIBLE else View.GONE
                        handler.headerView?.visibility = if (state.hideHeader) View.GONE else View.VISIBLE
                        // The user block is shown only when a user exists and the state is
                        // closable. For example, a present user with closable false is still
                        // hidden.
                        handler.userContainer?.visibility =
                            if (user == null || !autoClose) View.GONE else View.VISIBLE
                        handler.errorContainer?.visibility = View.GONE

                        handler.productImage?.let {
                            loadRoundedImage(
                                it,
                                product.icon.value,
                                R.drawable.sdk_pay_ic_product_image_placeholder,
                                handler
                                    .resources
                                    .getDimension(
                                        R.dimen.sdk_pay_bottom_sheet_image_product_radius
                                    )
                            )
                        }

                        handler.productTitle?.text = product.title.value
                        handler.productSubtitle?.let {
                            it.text = when (product) {
                                is ProductInfo -> handler.getString(
                                    R.string.sdk_pay_product_purchase_subtitle
                                )
                                is SubscriptionInfo -> handler.getString(
                                    R.string.sdk_pay_subscription_purchase_subtitle
                                )
                                else -> throw j1_2()
                            }
                        }

                        handler.resultContainer?.visibility = View.VISIBLE
                        handler.resultImage?.setImageResource(
                            R.drawable.sdk_pay_illustration_success_result
                        )
                        handler.resultMessage?.setText(R.string.sdk_pay_payment_result_success_message)
                        handler.receiptButton?.visibility = if (state.showReceipt) View.VISIBLE else View.GONE

                        // bindUser gets the user even when the container above is hidden, with
                        // false as its flag.
                        handler.bindUser(user, false)
                        handler.setResultEvent(state.event)
                    }

                    is PurchaseResultState.ApplicationFailure -> {
                        // Application failures pass no user and false for both trailing flags.
                        // Bank-app failures below pass the user, true, and the state's canRetry.
                        handler.showPurchaseError(
                            state.errorType,
                            state.purchase.details,
                            state.closable,
                            null,
                            false,
                            false
                        )
                    }

                    is PurchaseResultState.BankAppFailure -> {
                        handler.showPurchaseError(
                            state.errorType,
                            state.purchase.details,
                            state.closable,
                            state.user,
                            true,
                            state.canRetry
                        )
                    }

                    is PurchaseResultState.ProductBankAppFailure -> {
                        // Product bank-app failures pass false for retry and no user. Plain
                        // product failures below pass canRetry and the user, with true as the last
                        // flag.
                        handler.showError(
                            state.error,
                            state.closable,
                            false,
                            null,
                            false
                        )
                    }

                    is PurchaseResultState.ProductFailure -> {
                        handler.showError(
                            state.error,
                            state.closable,
                            state.canRetry,
                            state.user,
                            true
                        )
                    }
                }

                return Unit
            }
            11 -> {
                p1 as Unit

                // Kind 11 sends payAuthSuccess with rustore_payment fixed to "3". It then opens a
                // new JalleRixFragment through the router, with a FlowCollector built from that
                // same fragment and 0.
                val screen = this.target as PaymentSessionScreen
                val logger = screen.analytics
                val sender = logger.sender

                val params = buildMap {
                    putAll(logger.paramsFactory.commonParams())
                    put("rustore_payment", "3")
                }
                sender.send("payAuthSuccess", params)

                val router = screen.navigation.router
                val fragment = JalleRixFragment()
                router.open(fragment, FlowCollector(fragment, 0))

                return Unit
            }
            12 -> {
                val httpResponse = p1 as HttpResponse
                val holder = this.target as ApiHolder

                // Every entry of the body array needs all four keys; getString throws on a missing
                // one, so one incomplete bank app fails the whole list. An empty array gives an
                // empty list.
                val items = buildList {
                    val json = JSONObject(httpResponse.body)
                    val target = json.getJSONArray("body")

                    for (i in 0 until target.length()) {
                        val item = target.getJSONObject(i)

                        val name = item.getString("name")
                        val image = item.getString("logoUrl")
                        val pkg = item.getString("packageName")
                        val deepLink = item.getString("schema")

                        add(BankAppDto(name, image, pkg, deepLink))
                    }
                }

                return items
            }
            13 -> {
                // After each state, exactly one of progress, error and content is visible.
                val holder = this.target as FlowScreen
                val state = p1 as FlowStateHolder2

                when (state) {
                    is FlowStateHolder2.Content -> {
                        holder.progressView?.visibility = View.GONE
                        holder.errorView?.visibility = View.GONE
                        holder.contentView?.visibility = View.VISIBLE
                    }
                    is FlowStateHolder2.Loading -> {
                        holder.contentView?.visibility = View.GONE
                        holder.errorView?.visibility = View.GONE
                        holder.progressView?.visibility = View.VISIBLE
                    }
                    is FlowStateHolder2.Error -> {
                        holder.contentView?.visibility = View.GONE
                        holder.progressView?.visibility = View.GONE
                        holder.errorView?.visibility = View.VISIBLE
                    }
                }

                return Unit
            }
            14 -> {
                p1 as Unit

                // Kind 14 ignores its Unit argument and reports a fixed mobile-phone payment error
                // message to the handler.
                val handler = (this.target as PhoneHandler)
                handler.onPaymentError("Error occurred during payment by mobile phone account")

                return Unit
            }
            15 -> {
                // A null purchase still sends the cancel event, only without type and ids.
                val purchase = p1 as ProductPurchase?

                val holder = this.target as PaymentSheetViewModel
                val settings = holder.component.jalleRixAnalytics.value as PaymentSettingsHolder

                val productType = purchase?.productType

                // Type code 0 means no type and leaves out rustore_payment. This happens for a
                // null purchase or a null product type.
                val typeValue = if (purchase == null || productType == null) 0 else ProductTypeMapper.toAnalyticsCode(productType)
                val invoiceId = purchase?.invoiceId
                val purchaseId = purchase?.purchaseId

                val colorParams = settings.paramsFactory
                // Common, device and session params are merged in that order, and later putAll
                // calls overwrite earlier keys of the same name. The ids added below overwrite any
                // invoiceId or purchaseId already present.
                val events = buildMap {
                    putAll(colorParams.commonParams())
                    putAll(colorParams.deviceParams())
                    putAll(colorParams.sessionParams())

                    if (typeValue != 0) {
                        put("rustore_payment", AnalyticsCodes.nameOf(typeValue))
                    }

                    // Each id is added only when both the wrapper and its value are non-null.
                    if (invoiceId != null) {
                        invoiceId.value?.let {
                            put("invoiceId", it)
                        }
                    }

                    purchaseId?.value?.let { pid ->
                        put("purchaseId", pid)
                    }
                }

                settings.sender.send("jalleRixCancel", events)

                return Unit
            }
            16 -> {
                val response = p1 as HttpResponse
                val handler = (this.target as PublicKeyRepository2)

                val parsed = buildList {
                    // Each key of the body object becomes one PublicKeyDto of key name and string
                    // value, in the order JSONObject.keys yields them. An empty object gives an
                    // empty list.
                    val body = JSONObject(response.body)
                        .getJSONObject("body")
                    val keys = body.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        add(PublicKeyDto(key, body.getString(key)))
                    }
                }

                return parsed
            }
            17 -> {
                val holder = this.target as BankAppsFragment
                val state = p1 as BankAppsState

                // LOADING and EMPTY are compared by equality against fixed BankAppsStates values,
                // while content is matched by type. Any other state changes nothing.
                if (state == BankAppsStates.LOADING) {
                    holder.headerView?.visibility = View.GONE
                    holder.emptyView?.visibility = View.GONE
                    holder.listContainer?.visibility = View.GONE
                    holder.progressView?.visibility = View.VISIBLE
                } else if (state == BankAppsStates.EMPTY) {
                    holder.listContainer?.visibility = View.GONE
                    holder.progressView?.visibility = View.GONE
                    holder.headerView?.visibility = View.VISIBLE
                    holder.emptyView?.visibility = View.VISIBLE
                } else if (state is BankAppsContent) {
                    val apps = state.apps

                    holder.emptyView?.visibility = View.GONE
                    holder.progressView?.visibility = View.GONE
                    holder.headerView?.visibility = View.VISIBLE

                    holder.bankList?.let {
                        // Every content state creates a new ItemAdapter, replacing the old one,
                        // with its click callback bound to selectBank on the view model resolved
                        // here.
                        val viewModel = holder.viewModel.value as BankAppsViewModel

                        it.adapter = ItemAdapter(apps, viewModel::selectBank)
                    }
                    holder.listContainer?.visibility = View.VISIBLE
                }

                return Unit
            }
            18 -> {
                val response = p1 as HttpResponse
                val holder = (this.target as ProductInfoHolder)

                // Required keys are read with getString or getInt and throw JSONException when
                // absent. orderId and developerPayload are null when absent, amount defaults to 0,
                // and whitelabel to false.
                val root = JSONObject(response.body)
                    .getJSONObject("body")

                val productJson = root.getJSONObject("product")
                val meta = root.getJSONObject("meta")

                val purchaseId = root.getString("purchaseId")
                val invoiceId = root.getString("invoiceId")
                val orderId = if (root.has("orderId")) root.getString("orderId") else null
                val amount = root.optInt("amount", 0)
                val amountLabel = root.getString("amountLabel")
                val status = root.getString("purchaseStatus")
                val purchaseTime = root.getString("purchaseTime")
                val productType = root.getString("productType")
                val purchaseType = root.getString("purchaseType")
                val developerPayload = if (root.has("developerPayload")) root.getString("developerPayload") else null
                val quantity = root.getInt("quantity")

                val productId = productJson.getString("id")
                val title = productJson.getString("title")
                val imageUrl = productJson.getString("imageUrl")

                // A missing or JSON-null subscriptionTariffs gives null, not an empty list; an
                // empty array gives an empty list.
                val tariffs = if (productJson.has("subscriptionTariffs") && !productJson.isNull("subscriptionTariffs")) {
                    val tariffsList = productJson.getJSONArray("subscriptionTariffs")
                    buildList<SubscriptionTariffDto> {
                        for (i in 0 until tariffsList.length()) {
                            val item = tariffsList.getJSONObject(i)
                            val price = item.getInt("price")
                            val periodType = item.getString("periodType")
                            val duration = item.getInt("duration")
                            val tariffType = item.getString("tariffType")
                            // The constructor takes price and duration before periodType and
                            // tariffType, unlike the read order above.
                            add(SubscriptionTariffDto(price, duration, periodType, tariffType))
                        }
                    }
                } else {
                    null
                }

                val productInfo = ProductInfoDto(productId, title, imageUrl, tariffs)

                val sandbox = meta.getBoolean("sandbox")
                val whitelabel = meta.optBoolean("whitelabel", false)
                val paymentFlow = optStringOrNull(meta, "paymentFlow")
                val metaData = PurchaseCreationMetaData(paymentFlow, sandbox, whitelabel)

                // amountLabel comes before amount in the constructor, the reverse of the read
                // order above.
                return ProductPurchaseDto(
                    purchaseId,
                    invoiceId,
                    orderId,
                    amountLabel,
                    amount,
                    status,
                    purchaseTime,
                    productType,
                    purchaseType,
                    developerPayload,
                    quantity,
                    productInfo,
                    metaData
                )
            }
            19 -> {
                // SBP binding counterpart of the ERIP branch in kind 2. FlowMarkerDefault is
                // reported and failed on the holder, and FlowMarker tracks the payment info. Then
                // REDIRECT is sent and the router tracks the purchase; no URL is opened and no
                // analytics event is sent here.
                val purchase = p1 as SbpPurchase
                val holder = (this.target as SbpBindingViewModel)

                val state = holder
                    .purchaseState
                    .currentValue as FlowStateHolder

                if (state is FlowMarkerDefault) {
                    val ex = RuStorePaymentException.RuStorePaymentCommonException("Unsupported purchase type during purchase with sbp binding")
                    val crash = holder.crashReporter
                    crash.tracer.report(ex)
                    holder.fail(ex)
                } else if (state is FlowMarker) {
                    holder.purchaseTracker.track(purchase.paymentInfo)
                }

                (this.target as SbpBindingViewModel).eventChannel.send(SbpScreenEvent.REDIRECT)

                val purchaseId = purchase.purchaseId
                (this.target as SbpBindingViewModel).navigator.router.trackPurchase(purchaseId)

                return Unit
            }
            20 -> {
                // Kind 20 filters the available methods and stores them with the resolved
                // selection in the holder's stores. It then publishes and returns a new
                // PaymentExtras.
                val holder = this.target as PaymentMethodsHolder
                val extras = p1 as PaymentExtras

                val discountDto = extras.discount
                // A null discount is not published, so the discount store keeps whatever it held.
                if (discountDto != null) {
                    holder.discountRepository.discountStore.state.publish(discountDto)
                }

                var adjustedList = extras.methods

                val packageManager = holder.appChecker
                val sberPackage = PackageName("ru.sberbankmobile")
                // The installed flag is resolved on every call, whether or not the list holds a
                // SberPayMethod.
                val isSberInstalled = packageManager.packageResolver.resolve(sberPackage).installed

                // SberPay is only offered when the Sber app is installed
                if (adjustedList.any { it is SberPayMethod } && !isSberInstalled) {
                    adjustedList = adjustedList.filterNot { it is SberPayMethod }
                }

                val repo = holder.methodsStore
                repo.methods = adjustedList

                val selected = extras.selectedMethod
                var chosen: PaymentMethod? = null
                // The selection is kept only if it is still in the filtered list; a selected
                // SberPayMethod removed by the filter becomes null. contains uses equals, so the
                // method classes decide what matches.
                if (adjustedList.contains(selected)) {
                    chosen = selected
                }

                val cache = holder.selection
                cache.selected = chosen
                // The selection is written to the cache field and also posted to selectedFlow, so
                // direct readers and observers get the same value.
                cache.selectedFlow.post(chosen)

                val isEnabled = extras.consent
                val result = PaymentExtras(adjustedList, chosen, discountDto, isEnabled)

                val toggle = holder.extrasRepository
                // The rebuilt extras are published and also returned. They carry the filtered list
                // and the possibly cleared selection in place of the originals.
                toggle.cache.state.publish(result)

                return result
            }
            21 -> {
                val httpResponse = p1 as HttpResponse
                val holder = (this.target as AnonymousSessionApi).parser

                // All parsing runs inside runCatching, so any failure, a missing key included, is
                // caught. It is then reported and rethrown below as a
                // RuStorePaymentCommonException that carries the original message.
                val result = runCatching {
                    val json = JSONObject(httpResponse.body)
                    val body = json.getJSONObject("body")
                    val redirectUrl = body.getString("url")
                    val jwe = body.getString("jwe")
                    // sandboxEnabled is false when absent or JSON null, and whitelabel is false
                    // when absent.
                    val sandboxEnabled = if (body.has("sandboxEnabled") && !body.isNull("sandboxEnabled")) body.getBoolean("sandboxEnabled") else false
                    val white = body.optBoolean("whitelabel", false)
                    val settings = PaymentSettings(redirectUrl, jwe, sandboxEnabled, white)
                    val localUserId = body.getString("localUserId")
                    AnonymousSessionInfo(settings, localUserId)
                }

                // On success the parsed value is returned at once; only the failure path goes on
                // below.
                val error = result.exceptionOrNull() ?: return result.getOrThrow()

                val message = "Error deserialization of anonymous session info. " + "Message: " + error.message
                val ex = RuStorePaymentException.RuStorePaymentCommonException(message)
                holder.crashReporter.tracer.report(ex)
                throw ex
            }
            22 -> return this.mapProducts(p1)
            23 -> return this.mapPurchaseStatus(p1)
            24 -> {
                // Kind 24 passes the status to the holder's mapStatus and returns its result
                // unchanged.
                val status = p1 as PurchaseStatus
                val holder = this.target as PurchaseStatusHolder

                return holder.mapStatus(status)
            }
            25 -> return this.parsePaymentMethods(p1)
            // Only the inner body object goes to the holder's parser. A response without body
            // throws JSONException before the parser runs.
            26 -> {
                val response = p1 as HttpResponse
                val holder = this.target as HttpApiClient
                val content = response.body

                val parser = holder.parser

                return parser.parse(JSONObject(content).getJSONObject("body"))
            }
            27 -> return this.applyEmailState(p1)
            28 -> return this.applyProductState(p1)
            else -> {
                // The fallback branch always sets the message text and shows the action button
                // unless hideAction is true.
                val state = p1 as PaymentStateHolder
                val screen = this.target as PaymentStateScreen

                screen.messageView?.text = state.message
                screen.actionButton?.visibility = if (state.hideAction) View.GONE else View.VISIBLE
                return Unit
            }
        }
    }
}
