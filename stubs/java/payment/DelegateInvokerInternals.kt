/** Pay SDK internals app.network.DelegateInvoker reads (the SDK is not served by any registry): plain declarations. */
package payment

import androidx.fragment.app.Fragment

/** A pay sheet dialog whose view model store kinds 10 and 11 hand out. */
abstract class DialogHost : Fragment()

/** A screen's argument supplier; kind 9 hands out its fragment's view model store. */
abstract class FragmentHost {
    abstract val fragment: Fragment
}
