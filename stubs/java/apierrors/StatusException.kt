/** Play services' exception for a failed API call, under the name the listener bodies use. */
package apierrors

typealias StatusException = com.google.android.gms.common.api.ApiException
