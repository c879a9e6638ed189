/**
 * activity-compose's ActivityResultLauncherHolder (internal) as app.ui.DispatchLambda kind 1 (the
 * library's registering effect) keeps the registered launcher in it: a plain declaration.
 */
package activity

import androidx.activity.result.ActivityResultLauncher

class LauncherHolder {
    var launcher: ActivityResultLauncher<Any?>? = null
}
