/** The reactive single's callback observer under the made-up package pm: the tree's [reactive.core.CallbackObserver]. */
package pm

typealias d_2 = reactive.core.CallbackObserver
