/** The delegate lookup app.core3.DelegatingCallback serves and hands on (Callback) and the scope it asks (DelegateScope), from a library not identified: plain declarations. */
package app.inject

import app.outcome.DelegateResult
import app.request.DelegateRequest

interface Callback {
    fun getDelegateResult(observer: DelegateRequest): DelegateResult
}

interface DelegateScope {
    fun getDelegateResult(observer: DelegateRequest): DelegateResult
}
