/** The RuStore app's provider service connection and its connector, under the obfuscated names app.payment.DispatchLambda kind 13 builds; the RuStore app cannot be had, so they run nothing but fail. */
package sm

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class c_2(val a: String, val b: Any?, val c: Any?) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?): Unit =
        throw UnsupportedOperationException("runs only with the RuStore app")

    override fun onServiceDisconnected(name: ComponentName?): Unit =
        throw UnsupportedOperationException("runs only with the RuStore app")
}

class b_2(val kind: Int, val a: Any?, val b: Any?) : () -> Unit {
    override fun invoke(): Unit = throw UnsupportedOperationException("runs only with the RuStore app")
}
