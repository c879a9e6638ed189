/** play-services' ApiException under the made-up name errors.ApiStatusException. */
package errors

typealias ApiStatusException = com.google.android.gms.common.api.ApiException
