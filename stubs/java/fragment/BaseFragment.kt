/** AndroidX's Fragment under the made-up name fragment.BaseFragment, the pay sheet's payment-methods screen's base. */
package fragment

typealias BaseFragment = androidx.fragment.app.Fragment
