/** DeferrableSurface.getSurface under its obfuscated name c (e0.q0_2 is DeferrableSurface). */
package e0

import android.view.Surface
import androidx.camera.core.impl.DeferrableSurface
import com.google.common.util.concurrent.ListenableFuture

fun DeferrableSurface.c(): ListenableFuture<Surface> = surface
