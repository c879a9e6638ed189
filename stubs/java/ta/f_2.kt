/** androidx.core's SoftwareKeyboardControllerCompat under the obfuscated name (package ta). */
package ta

typealias f_2 = androidx.core.view.SoftwareKeyboardControllerCompat
