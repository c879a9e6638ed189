/*
 * Routes a one-argument call to one of several behaviours chosen by the integer selector, casting
 * the stored receiver and the argument to whatever types that case expects. Several cases turn a
 * PaymentCreationResponse into a typed payment-data object through the receiver's
 * PaymentDataMapper, reporting and then throwing when the payment URL is unusable. Other cases
 * forward to RequestFactory.createRequest, hand errors to screen or view models, open external
 * links or parse a session JSON string. Selector 6 runs the submit flow by calling back into
 * PaymentViewModel for state updates, events and disposable registration. The receiver passed at
 * construction must be the type the chosen case casts to, or invoke fails with ClassCastException.
 */
package app.payment

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import callbacks.CapturingAction
import callbacks.CapturingCallable
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o3.a
import org.json.JSONObject
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.Url

/** Ссылка на функцию одного аргумента; [selector] определяет, какая функция вызывается. */
public class ReferenceInvoker(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  @JvmField val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

  /**
   * Only the reflective metadata depends on the selector here: 15 gives owner RequestFactory and
   * name createRequest, and any other value gives SessionDeserializer and deserialize, always with
   * arity 1 and flags 0; invoke itself dispatches on selector without consulting this metadata.
   */
  public constructor(selector: Int, receiver: Any?) : this(
    1,
    receiver,
    if (selector == 15) RequestFactory::class.java else SessionDeserializer::class.java,
    if (selector == 15) "createRequest" else "deserialize",
    if (selector == 15) {
      "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;"
    } else {
      "deserialize(Ljava/lang/String;)Lru/rustore/sdk/pay/internal/network/session/Session\$Authorized;"
    },
    0,
    selector,
  )

  /**
   * Every branch casts p and the receiver unchecked, so a wrong argument type surfaces as
   * ClassCastException; action-only branches yield Unit, and any selector outside 0 to 28 reaches
   * the else branch.
   */
  public override operator fun invoke(p: Any?): Any? {
    return when (selector) {
      // A new ExternalOpener is assembled from the LinkScreenModel's opener parameters on every
      // call, so nothing is cached between links.
      0 -> {
        val link = p as String
        val receiver = this.receiver as LinkScreenModel
        val value = receiver.dependencies.externalOpenerParams
        ExternalOpener(
          value.context, value.logger, value.browserLauncher, value.appLauncher, value.intentFactory,
          value.packageChecker, value.analytics, value.config, value.resources,
          value.scheduler, value.reporter,
        ).open(link)
        Unit
      }

      // Selectors 1, 9, 15, 21, 23 and 25 all forward the RequestType to
      // RequestFactory.createRequest and return its result unchanged.
      1 -> (this.receiver as RequestFactory).createRequest(p as RequestType)

      2 -> (this.receiver as ResultMapper).map(p as MappingSource)

      // A URL that is null, empty or whitespace-only, such as "  ", skips the return; the
      // exception is reported to the tracer before it is thrown, so the failure is both recorded
      // and propagated to the caller.
      3 -> {
        val response = p as PaymentCreationResponse
        val receiver = this.receiver as PaymentDataMapper
        val purchaseId = PurchaseId(response.purchaseId)
        val invoiceId = InvoiceId(response.invoiceId)
        val paymentUrl = response.paymentUrl
        // The return leaves invoke directly with the payment data instead of yielding a value from
        // the when.
        if (paymentUrl != null && !paymentUrl.isBlank()) {
          val url = Url(paymentUrl)
          val type: PurchaseType = receiver.purchaseTypeMapper.map(response.purchaseType)
          return MobilePaymentData(url, purchaseId, invoiceId, type)
        }
        val error = RuStorePaymentException.RuStorePaymentCommonException("The payment URL for mobile phone account is invalid")
        receiver.errorReporter.tracer.report(error)
        throw error
      }

      // Only GRANTED or DENIED can come out of this mapping; NOT_REQUESTED is never produced from
      // a ConsentResult.
      4 -> {
        val result = p as ConsentResult
        if (result.isGranted) ConsentStatus.GRANTED else ConsentStatus.DENIED
      }

      // Same validation as selector 3, differing only in the NewCardPaymentData result and the
      // error message.
      5 -> {
        val response = p as PaymentCreationResponse
        val receiver = this.receiver as PaymentDataMapper
        val purchaseId = PurchaseId(response.purchaseId)
        val invoiceId = InvoiceId(response.invoiceId)
        val paymentUrl = response.paymentUrl
        if (paymentUrl != null && !paymentUrl.isBlank()) {
          val url = Url(paymentUrl)
          val type: PurchaseType = receiver.purchaseTypeMapper.map(response.purchaseType)
          return NewCardPaymentData(url, purchaseId, invoiceId, type)
        }
        val error = RuStorePaymentException.RuStorePaymentCommonException("The payment URL for new card is invalid")
        receiver.errorReporter.tracer.report(error)
        throw error
      }

      // A direct command bypasses every state and button check and goes straight to
      // submitDirectly; otherwise the branch depends on the state type, and a state that is none
      // of the three handled types leaves the call with no effect.
      6 -> {
        val blocked = SubmitBlocked
        val command = p as SubmitPaymentCommand
        val receiver = this.receiver as PaymentViewModel
        val submitter = receiver.dependencies.paymentSubmitter
        val state = receiver.stateStore.state as PaymentState
        // The three callbacks wrap the same view model with selectors 8, 9 and 10 and are handed
        // to the submitter and the success and error handlers, which reach the view model only
        // through them.
        val updateState = ViewModelCallback(receiver, 8)
        val sendEvent = ViewModelCallback(receiver, 9)
        val addDisposable = ViewModelCallback(receiver, 10)
        if (command.isDirect) {
          submitter.submitDirectly(state, updateState, sendEvent, addDisposable)
        } else if (state is InvoiceState) {
          val buttonState = state.buttonState
          // A button already in LoadingButtonState means a submit is in flight, so the command is
          // dropped silently, without sending SubmitBlocked, which prevents a duplicate request.
          if (buttonState !is LoadingButtonState) {
            if (!state.isProcessing && !submitter.isBlocked(buttonState)) {
              // The state switches to loading before the request is built, keeping the current
              // label, so a second command arriving meanwhile is caught by the check above.
              updateState.invoke(state.copy(buttonState = LoadingButtonState(state.buttonState.label())))
              val purchase = state.purchase
              val invoiceId = purchase.invoiceId
              val token = command.token
              val purchaseId = purchase.purchaseId
              val code = command.code
              val paymentMethod = state.paymentMethod
              val onSuccess = SubmitSuccessHandler(updateState, state, sendEvent, submitter, invoiceId, 0)
              val requestFactory = submitter.requestFactory
              val tokens = listOf(token)
              val request = requestFactory.create(purchaseId, tokens, paymentMethod)
              val api = submitter.api
              // The callable and the action both capture the same api and request; the observer is
              // subscribed and then passed to addDisposable so the view model keeps a handle for
              // disposing the pending request.
              val call = CapturingCallable(7, api, request)
              val source = qm.c_2(call)
              val sideEffect = CapturingAction(22, api, request)
              val single = qm.h_2(source, sideEffect, 0)
              val scheduled = og.a_2.C(single, om.f_2.b())
              val consumer = ResultConsumer(0, onSuccess)
              // The invoice branch passes a fixed 3 where both card branches pass the code mapped
              // from purchase.paymentMode.
              val errorHandler = SubmitErrorHandler(submitter, token, 3, invoiceId, code, 0)
              val observer = pm.d_2(consumer, errorHandler)
              scheduled.a(observer)
              addDisposable.invoke(observer)
            } else {
              sendEvent.invoke(blocked)
            }
          }
        } else if (state is CardFormState) {
          if (state.buttonState !is LoadingButtonState) {
            // Unlike the invoice branch, the mode code is computed before the processing and
            // blocked checks, so it is derived even when SubmitBlocked is sent.
            val mode = PaymentModeMapper.toCode(state.purchase.paymentMode)
            if (!state.isProcessing && !submitter.isBlocked(state.buttonState)) {
              updateState.invoke(state.copy(buttonState = LoadingButtonState(state.buttonState.label())))
              val purchase = state.purchase
              val invoiceId = purchase.invoiceId
              val token = command.token
              val purchaseId = purchase.purchaseId
              val code = command.code
              val paymentMethod = state.paymentMethod
              val onSuccess = CardSubmitSuccessHandler(updateState, state, sendEvent, submitter, mode, invoiceId, 0)
              val requestFactory = submitter.requestFactory
              val tokens = listOf(token)
              val request = requestFactory.create(purchaseId, tokens, paymentMethod)
              val api = submitter.api
              val call = CapturingCallable(7, api, request)
              val source = qm.c_2(call)
              val sideEffect = CapturingAction(22, api, request)
              val single = qm.h_2(source, sideEffect, 0)
              val scheduled = og.a_2.C(single, om.f_2.b())
              val consumer = ResultConsumer(0, onSuccess)
              val errorHandler = SubmitErrorHandler(submitter, token, mode, invoiceId, code, 0)
              val observer = pm.d_2(consumer, errorHandler)
              scheduled.a(observer)
              addDisposable.invoke(observer)
            } else {
              sendEvent.invoke(blocked)
            }
          }
        } else if (state is CardSelectedState) {
          // For a selected card only the blocked check gates the submit; isProcessing is not
          // consulted, so an unblocked button always proceeds to the request.
          if (state.buttonState !is LoadingButtonState) {
            val mode = PaymentModeMapper.toCode(state.purchase.paymentMode)
            if (submitter.isBlocked(state.buttonState)) {
              sendEvent.invoke(blocked)
            } else {
              updateState.invoke(state.copy(buttonState = LoadingButtonState(state.buttonState.label())))
              val purchase = state.purchase
              val invoiceId = purchase.invoiceId
              val token = command.token
              val purchaseId = purchase.purchaseId
              val code = command.code
              val paymentMethod = state.paymentMethod
              // Identical to the card-form pipeline except the success handler is built with final
              // argument 1 instead of 0.
              val onSuccess = CardSubmitSuccessHandler(updateState, state, sendEvent, submitter, mode, invoiceId, 1)
              val requestFactory = submitter.requestFactory
              val tokens = listOf(token)
              val request = requestFactory.create(purchaseId, tokens, paymentMethod)
              val api = submitter.api
              val call = CapturingCallable(7, api, request)
              val source = qm.c_2(call)
              val sideEffect = CapturingAction(22, api, request)
              val single = qm.h_2(source, sideEffect, 0)
              val scheduled = og.a_2.C(single, om.f_2.b())
              val consumer = ResultConsumer(0, onSuccess)
              val errorHandler = SubmitErrorHandler(submitter, token, mode, invoiceId, code, 0)
              val observer = pm.d_2(consumer, errorHandler)
              scheduled.a(observer)
              addDisposable.invoke(observer)
            }
          }
        }
        Unit
      }

      // A missing URL is accepted and yields SavedCardPaymentData with a null url; only a non-null
      // blank string such as " " is reported and thrown.
      7 -> {
        val response = p as PaymentCreationResponse
        val receiver = this.receiver as PaymentDataMapper
        val purchaseId = PurchaseId(response.purchaseId)
        val invoiceId = InvoiceId(response.invoiceId)
        val paymentUrl = response.paymentUrl
        if (paymentUrl != null && paymentUrl.isBlank()) {
          val error = RuStorePaymentException.RuStorePaymentCommonException("The payment URL for saved card is invalid")
          receiver.errorReporter.tracer.report(error)
          throw error
        }
        // Для сохранённой карты ссылка на оплату может отсутствовать
        val url = if (paymentUrl != null) Url(paymentUrl) else null
        val type: PurchaseType = receiver.purchaseTypeMapper.map(response.purchaseType)
        SavedCardPaymentData(url, purchaseId, invoiceId, type)
      }

      8 -> {
        (this.receiver as PaymentViewModel).onEvent(p as PaymentEvent)
        Unit
      }

      9 -> (this.receiver as RequestFactory).createRequest(p as RequestType)

      // Same as selector 0, but the opener parameters come from a BankScreenModel.
      10 -> {
        val link = p as String
        val receiver = this.receiver as BankScreenModel
        val value = receiver.dependencies.externalOpenerParams
        ExternalOpener(
          value.context, value.logger, value.browserLauncher, value.appLauncher, value.intentFactory,
          value.packageChecker, value.analytics, value.config, value.resources,
          value.scheduler, value.reporter,
        ).open(link)
        Unit
      }

      // Selectors 11 and 16 both pass the Throwable to ResultScreenModel.onError.
      11 -> {
        (this.receiver as ResultScreenModel).onError(p as Throwable)
        Unit
      }

      12 -> {
        val response = p as PaymentCreationResponse
        val receiver = this.receiver as PaymentDataMapper
        val purchaseId = PurchaseId(response.purchaseId)
        val invoiceId = InvoiceId(response.invoiceId)
        val paymentUrl = response.paymentUrl
        if (paymentUrl != null && !paymentUrl.isBlank()) {
          val url = Url(paymentUrl)
          val type: PurchaseType = receiver.purchaseTypeMapper.map(response.purchaseType)
          return SberPayPaymentData(url, purchaseId, invoiceId, type)
        }
        val error = RuStorePaymentException.RuStorePaymentCommonException("The payment URL for sber pay is invalid")
        receiver.errorReporter.tracer.report(error)
        throw error
      }

      // paymentBaseUrl and token are required, because getString throws when the key is absent;
      // sandboxEnabled defaults to false only when the key is missing, whitelabel falls back to
      // false, and an empty deviceId, which optString also returns for a missing key, becomes
      // null.
      13 -> {
        val json = p as String
        val receiver = this.receiver as SessionDeserializer
        runCatching {
          val jsonObject = JSONObject(json)
          val paymentBaseUrl = jsonObject.getString("paymentBaseUrl")
          val token = jsonObject.getString("token")
          val sandboxEnabled = if (jsonObject.has("sandboxEnabled")) jsonObject.getBoolean("sandboxEnabled") else false
          val extras = receiver.extrasParser.parse(jsonObject)
          val whitelabel = jsonObject.optBoolean("whitelabel", false)
          val deviceId = jsonObject.optString("deviceId").let { if (it.length > 0) it else null }
          AuthorizedSession(paymentBaseUrl, token, sandboxEnabled, extras, whitelabel, deviceId)
        }.getOrElse { e ->
          val message = buildString {
            append("Error deserialization of authorized session. ")
            // String concatenation turns a null message into the text "null" rather than failing.
            append("Message: " + e.message)
          }
          val error = RuStorePaymentException.RuStorePaymentCommonException(message)
          receiver.errorReporter.tracer.report(error)
          throw error
        }
      }

      14 -> {
        val response = p as PaymentCreationResponse
        val receiver = this.receiver as PaymentDataMapper
        val purchaseId = PurchaseId(response.purchaseId)
        val invoiceId = InvoiceId(response.invoiceId)
        val paymentUrl = response.paymentUrl
        if (paymentUrl != null && !paymentUrl.isBlank()) {
          val url = Url(paymentUrl)
          val type: PurchaseType = receiver.purchaseTypeMapper.map(response.purchaseType)
          return SbpPaymentData(url, purchaseId, invoiceId, type)
        }
        val error = RuStorePaymentException.RuStorePaymentCommonException("The payment URL for sbp is invalid")
        receiver.errorReporter.tracer.report(error)
        throw error
      }

      15 -> (this.receiver as RequestFactory).createRequest(p as RequestType)

      16 -> {
        (this.receiver as ResultScreenModel).onError(p as Throwable)
        Unit
      }

      // No URL is read here, so this mapping has no URL validation and no error path of its own.
      17 -> {
        val response = p as PaymentCreationResponse
        val receiver = this.receiver as PaymentDataMapper
        PlainPaymentData(
          PurchaseId(response.purchaseId),
          InvoiceId(response.invoiceId),
          receiver.purchaseTypeMapper.map(response.purchaseType),
        )
      }

      // When consentMode is 1 and consent has not been requested yet, a ConsentRequestedEvent
      // carrying the status and purchase id is sent and the payment does not continue in this
      // call; in every other case continuePayment runs at once.
      18 -> {
        val check = p as ConsentCheck
        val receiver = this.receiver as PaymentViewModel
        val consent = check.consent
        val purchase = check.purchase
        val confirmed = check.confirmed
        if (purchase.consentMode == 1 && consent.status == ConsentStatus.NOT_REQUESTED) {
          val value = receiver.dependencies.consentEvents
          val status = consent.status
          val purchaseId = purchase.purchaseId
          val sender = value.sender
          val event = ConsentRequestedEvent()
          event.H(mapOf("consentStatus" to status, "purchaseId" to purchaseId))
          sender.send(event, CapturingAction(11, sender, event))
        } else {
          receiver.continuePayment(consent, purchase, confirmed)
        }
        Unit
      }

      // The raw result string is parsed by the model's resultParser before handleResult sees it.
      19 -> {
        val result = p as String
        val receiver = this.receiver as WebPaymentModel
        receiver.handleResult(receiver.resultParser.parse(result))
        Unit
      }

      20 -> {
        (this.receiver as PaymentViewModel).onError(p as Throwable)
        Unit
      }

      21 -> (this.receiver as RequestFactory).createRequest(p as RequestType)

      // Approval navigates to ExternalPaymentScreen only while the state is ExternalPaymentReady
      // and is ignored otherwise; rejection is turned into a failure, and any other result type
      // has no effect.
      22 -> {
        val result = p as ExternalPaymentResult
        val receiver = this.receiver as ExternalPaymentModel
        if (result is ExternalPaymentApproved) {
          val state = receiver.stateStore.state as ExternalPaymentState
          if (state is ExternalPaymentReady) {
            val screen = ExternalPaymentScreen(state.paymentData)
            val navigator = receiver.dependencies.navigator
            navigator.router.navigate(screen, false)
          }
        } else if (result is ExternalPaymentRejected) {
          receiver.onFailure(RuStorePaymentException.RuStorePaymentCommonException("External payment was rejected"))
        }
        Unit
      }

      23 -> (this.receiver as RequestFactory).createRequest(p as RequestType)

      24 -> {
        (this.receiver as ExternalPaymentModel).onFailure(p as Throwable)
        Unit
      }

      25 -> (this.receiver as RequestFactory).createRequest(p as RequestType)

      // The coroutine is launched on receiver.H0() only when i4.l_2.h returns a non-null value; a
      // null result makes the call a no-op.
      26 -> {
        val offset = (p as o3.b_2).a
        val receiver = this.receiver as h2.h_2
        val local = i4.l_2.h(receiver, i2.g_2.a) as i2.f_2?
        if (local != null) {
          val callback = h2.f_2(receiver, offset)
          @Suppress("UNCHECKED_CAST")
          val block = h2.g_2(receiver, offset, local, callback, null, 0) as (suspend CoroutineScope.() -> Unit)
          receiver.H0().launch(block = block)
        }
        Unit
      }

      27 -> {
        @Suppress("UNCHECKED_CAST")
        val function = p as (Any?) -> Any?
        (this.receiver as d2.a_2).b.a(function)
        Unit
      }

      // The nullable cast lets a null argument through, so k receives null rather than the call
      // failing.
      28 -> {
        (this.receiver as ii.j1_2).k(p as Throwable?)
        Unit
      }

      else -> {
        // The service for the push-service action is looked up inside the given package, using the
        // ResolveInfoFlags overload from API 33 on and the int overload below it, both with the
        // same flag value.
        val packageName = p as String
        val receiver: uf.j_2 = this.receiver as km.d_2
        val context = receiver.a
        val intent = Intent("com.vk.push.PUSH_SERVICE")
        intent.setPackage(packageName)
        val packageManager = context.packageManager
        val info: ResolveInfo? = if (Build.VERSION.SDK_INT >= 33) {
          packageManager.resolveService(intent, PackageManager.ResolveInfoFlags.of(128L))
        } else {
          packageManager.resolveService(intent, 128)
        }
        var name: ComponentName? = if (info != null) ComponentName(packageName, info.serviceInfo.name) else null
        // When no service resolves, a debug message is logged and a fixed class name in the same
        // package is used, so this branch always returns a non-null ComponentName.
        if (name == null) {
          receiver.f().d(
            "Unable to resolve service in $packageName by action com.vk.push.PUSH_SERVICE, try connect to com.vk.push.pushsdk.ipc.PushService",
            null,
          )
          name = ComponentName(packageName, "com.vk.push.pushsdk.ipc.PushService")
        }
        name
      }
    }
  }
}
