/** The pay SDK's small fragment helpers, handed on to AndroidX (fragment-ktx, lifecycle, kotlinx.coroutines): a view model built by a constructor, a flow collected while started, a theme colour. */
package app.payment

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.Flow

typealias Cancellable = kotlinx.coroutines.Job

/** The fragment's own view model, made by [create] the first time it is read. */
inline fun <reified VM : ViewModel> Fragment.lazyFragmentViewModel(noinline create: () -> VM): Lazy<VM> =
    viewModels { viewModelFactory { initializer { create() } } }

/** Collects the flow while the lifecycle is at least started; the caller cancels the job with its view. */
@Suppress("DEPRECATION")
fun <T> Flow<T>.collectWhenStarted(scope: LifecycleCoroutineScope, block: (T) -> Unit): Cancellable =
    scope.launchWhenStarted { collect { block(it) } }

/** The colour resource the theme gives [attr], or [fallback] where the theme has none. */
@ColorRes
fun Context.resolveColor(@AttrRes attr: Int, @ColorRes fallback: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true) && value.resourceId != 0) value.resourceId else fallback
}
