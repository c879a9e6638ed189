/** RuStore reactive's consumer observer under the obfuscated name pm.d_2 (not served by any registry): the tree's [CallbackObserver], success and error handlers in that order. */
package pm

import reactive.core.CallbackObserver

fun d_2(onSuccess: (Any?) -> Any?, onError: (Throwable) -> Any?): CallbackObserver = CallbackObserver(onError, onSuccess)
