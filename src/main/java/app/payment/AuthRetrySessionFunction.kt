package app.payment

import reactive.CreateSource
import reactive.LiftSource
import reactive.ReactiveSource
import support.ValueSupplier

// The pay server's raw answer, under this file's name for it.
private typealias Response = NetworkResponse

/** Обработчики сессии и ответа сервера; [mode] выбирает обработчик. При 401 обновляет авторизацию и повторяет запрос. */
class AuthRetrySessionFunction(private val sessionManager: RequestFactory,
                               private val callback: SessionCallback,
                               private val mode: Int): (Any?) -> Any? {
    /** Выполняет запрос для переданной сессии. */
    private fun invoke2(
        session: PaymentSession
    ): ReactiveSource<*> = sessionManager.sessionFlow.switchMap(session.token(), PaymentActionLambda(sessionManager, callback, session, 1))
    /**
     * Обрабатывает 401 — обновляет авторизацию и повторяет запрос; иначе оборачивает ответ в источник.
     */
    private fun invoke3(
        response: Response
    ): ReactiveSource<*> = if (response.code == 401) {
      // Only a 401 starts the refresh action. The rejected response is passed on with it, so the
      // step after the refresh still has that response.
      val refresh = sessionManager.authManager.runAction(TokenRefreshAction(sessionManager.authManager, 0))
        LiftSource(refresh, DraftRowMapper(sessionManager, response, sessionManager, callback, 2), 0)
    } else { CreateSource(ValueSupplier(21, response)) }

    /**
     * Mode 0 and any unknown mode expect a PaymentSession, and mode 1 expects a Response. An
     * argument of the wrong type throws ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? = when (mode) {
        0 -> invoke2(p1 as PaymentSession)
        1 -> invoke3(p1 as Response)
        else -> invoke2(p1 as PaymentSession)
    }
}
