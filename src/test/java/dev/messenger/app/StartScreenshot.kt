package dev.messenger.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import dev.messenger.server.startStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`-Dtest=StartScreenshot`): the stand-in backend, then App and
 * MainActivity on it; the first screen is saved as target/screenshots/start.png. Left out of the
 * test run by app/pom.xml (App loads its native library once per JVM, and this sandbox differs
 * from the tests').
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartScreenshot {
    @Test
    fun firstScreen() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            // The sign-in methods come from the server; then the intro animation runs out.
            repeat(50) {
                if (!activity.viewModel.methodsLoaded.value) Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot.dir") ?: "target/screenshots", "start.png")
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Start screen: $file")
        }
        standIn.stop()
    }
}
