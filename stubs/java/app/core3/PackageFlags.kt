/** The SDK's package-info flags helper, handed on to the real API-33 [PackageManager.PackageInfoFlags]. */
package app.core3

import android.content.pm.PackageManager

object PackageFlags {
    fun none(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0)

    /** The flags app.payment.PackageChecker asks with on API 33 and later: none, as its older branch passes 0. */
    @JvmStatic
    fun packageInfoFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0)
}
