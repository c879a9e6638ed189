/** The tree's vc.ApiException (play-services' ApiException) under the obfuscated name vc.d_2 that app.util2.Adapter's app-set-id kind checks for. */
package vc

typealias d_2 = ApiException
