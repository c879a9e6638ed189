/** kotlinx.coroutines' ThreadContextElement under the obfuscated name app.ui.SwitchFunction's last kind picks out of a context's elements. */
package ii

typealias w_2 = kotlinx.coroutines.ThreadContextElement<*>
