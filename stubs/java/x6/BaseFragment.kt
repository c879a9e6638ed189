/** AndroidX's Fragment under the made-up name x6.BaseFragment, the pay sheet's screens' base. */
package x6

typealias BaseFragment = androidx.fragment.app.Fragment
