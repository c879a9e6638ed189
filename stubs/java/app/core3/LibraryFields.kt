/**
 * Library fields app.core3.DelegatingCallback reads under the names its own library package used:
 * CameraX's AeFpsRangeLegacyQuirk range (getTargetAeFpsRange), and SwipeDismissBehavior's
 * swipeDirection, a package-private field of material's class with no getter (read reflectively).
 */
package app.core3

import android.util.Range
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import com.google.android.material.behavior.SwipeDismissBehavior

val AeFpsRangeLegacyQuirk.range: Range<Int>? get() = targetAeFpsRange

val SwipeDismissBehavior<*>.swipeDirection: Int
    get() = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }.getInt(this)
