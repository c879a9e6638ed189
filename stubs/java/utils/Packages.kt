/** The pay SDK's package lookup (not served by any registry), written from its name and callers. */
package utils

import android.content.Context
import android.content.pm.PackageManager

/** Whether the package [packageName] is installed on this device. */
fun isPackageInstalled(context: Context, packageName: String): Boolean =
    try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
