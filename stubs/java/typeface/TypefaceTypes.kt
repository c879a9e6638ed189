/** androidx.core's font-request result (status, typeface) and its failure runnable (package-private in core) under made-up names app.core2.MultiTypeHolder's typeface kind uses: plain declarations. */
package typeface

abstract class TypefaceResult {
    abstract val status: Int
    abstract val typeface: android.graphics.Typeface?
}

class TypefaceFailureRunnable(val callback: Any?, val status: Int, val kind: Int) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("androidx.core font internal")
}
