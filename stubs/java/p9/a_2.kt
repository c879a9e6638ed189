/** Room's IMultiInstanceInvalidationCallback proxy under the obfuscated name CallbackStub kind 3 uses: a holds the client's binder, f hands the tables on to Room's own proxy. */
package p9

import android.os.IBinder
import androidx.room.IMultiInstanceInvalidationCallback

class a_2 : IMultiInstanceInvalidationCallback {
    @JvmField
    var a: IBinder? = null

    override fun asBinder(): IBinder? = a

    override fun onInvalidation(tables: Array<out String>?) {
        IMultiInstanceInvalidationCallback.Stub.asInterface(a).onInvalidation(tables)
    }

    fun f(tables: Array<out String>?) = onInvalidation(tables)
}
