package app.ui

import android.os.Build
import androidx.compose.ui.text.font.FontFamily
import functions.ProducerLambda
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import platform.CompositionLocals
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import runtime.ComposeContext
import runtime.StaticLocal
import unit.DensityInfo
import unit.LayoutDir
import runtime.*

object TextLayoutUtils {

    /**
     *  stores whether the current device supports async layout or not
     */
    @JvmField
    var asyncEnabledCache: Boolean? = null

    /**
     *  Executor which should be used for doing async text layout
     */
    @JvmField
    val extension: StaticLocal = StaticLocal(ProducerLambda(3))

    /**
     * Determines whether the text of the given length can be laid out in background.
     * @param i Length for the text that we want to layout
     */
    @JvmStatic
    fun canLayoutAsync(i: Int): Boolean {
        // Background layout needs API 28 or later, a text length in [8, 1000), and at least 4
        // processors. The processor check runs once and is then cached.
        if (Build.VERSION.SDK_INT < 28) return false
        if (i < 8 || i >= 1000) return false
        if (this.asyncEnabledCache == null) {
            this.asyncEnabledCache = Runtime.getRuntime().availableProcessors() >= 4
        }
        val b = this.asyncEnabledCache!!
        return b
    }

    /**
     * Starts laying out the text in the background when an executor is provided and the text qualifies.
     * @param text styled text to be laid out
     * @param style style of the text to be laid out
     * @param resolver font resolver used for the layout
     * @param fonts list handed to the layout task
     * @param composer Composer used to obtain required objects
     */
    @JvmStatic
    fun startAsyncLayout(text: AnnotatedString, style: TextStyle, resolver: FontFamily.Resolver, fonts: List<*>, composer: ComposeContext) {
        // A null executor means no background layout is attempted.
        val bgThread = composer.consume(this.extension) as Executor?
        if (bgThread != null && this.canLayoutAsync(text.text.length)) {
            // Each path opens and closes its own group key, so the group structure stays balanced
            // whichever branch runs.
            composer.startGroup(-518737659)
            val layoutDirection = composer.consume(CompositionLocals.layoutDirectionLocal) as LayoutDir
            val density = composer.consume(CompositionLocals.densityLocal) as DensityInfo
            val runnable = AsyncLayoutTask(style, layoutDirection, fonts, text, density, resolver, 0)
            try {
                bgThread.execute(runnable)
            } catch (e: RejectedExecutionException) {
            }
            composer.endGroup(false)
            return
        }
        composer.startGroup(-517090505)
        composer.endGroup(false)
    }
}
