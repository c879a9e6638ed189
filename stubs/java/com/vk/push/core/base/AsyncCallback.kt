/** The VK push SDK's IPC result callback (BackgroundTask kind 0); a plain declaration with the member called, as no push host binds here. */
package com.vk.push.core.base

interface AsyncCallback {
    fun e(result: Any?)
}
