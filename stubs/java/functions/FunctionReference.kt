/** RuStore Pay SDK's bound function reference (not served by any registry) as JalleRixConsentViewModel builds one: kind 22 is the request factory's createRequest. */
package functions

import app.payment.RequestFactory
import app.payment.RequestType
import kotlin.jvm.internal.FunctionReferenceImpl

class FunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = (receiver as RequestFactory).createRequest(p as RequestType)
}
