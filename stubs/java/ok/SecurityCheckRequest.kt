/** Stand-in for the pay SDK's security check request (the SDK is not served by any registry): the captcha page it asks for. */
package ok

import app.payment.CaptchaParams

class SecurityCheckRequest(val params: CaptchaParams)
