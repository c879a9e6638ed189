/** Stand-in: the RuStore app user-profile provider's answer, as CallbackStub kind 4 hands it on (no RuStore app runs here). */
package profile

import user.UserData

/** What the SDK does with the signed-in user's profile, or with the provider's error. */
class UserProfileHolder(val onSuccess: (UserData) -> Unit, val onError: (Throwable) -> Unit)
