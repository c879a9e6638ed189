/** An image request (its context), as app.core2.MultiTypeHolder's painter kind reads it: a plain declaration. */
package request

abstract class LoadRequest {
    abstract val context: android.content.Context
}
