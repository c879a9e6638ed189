/**
 * play-services' ResolvableApiException under the obfuscated name CallbackStub kind 1 fails a task
 * with when the status carries a resolution. The tree's ApiException (vc.d_2) is its own class, so
 * this one extends it, as the obfuscated original does, and Adapter's app-set-id check sees it.
 */
package vc

import com.google.android.gms.common.api.Status

class j_2(status: Status) : ApiException(status)
