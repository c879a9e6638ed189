/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

/** The real Fragment, with the default view model factory field the library keeps private. */
open class BaseFragment : Fragment() {
    var defaultFactory: ViewModelProvider.Factory? = null
}

/** The fragment library's debug switch, handed on to the real [FragmentManager]. */
object FragmentDebug {
    fun isLoggingEnabled(level: Int): Boolean = FragmentManager.isLoggingEnabled(level)
}

/** The fragment library's transaction record (BackStackRecord, reached as the public [androidx.fragment.app.FragmentTransaction]), as app.network.JalleRixAction's navigation kinds fill it. */
typealias FragmentTransactionRecord = androidx.fragment.app.FragmentTransaction
