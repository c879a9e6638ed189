/*
 * Holds an app name, rejecting blank values at construction with IllegalStateException.
 */
package app.payment

data class AppName(val value: String) {
    init {
        check(value.isNotBlank())
    }
}
