package icons

import android.graphics.Bitmap

/** The rounded app logo a push notification shows as its large icon, drawn once per process (TaskSuspendLambda kind 20). */
object LogoCache {
    var bitmap: Bitmap? = null
}
