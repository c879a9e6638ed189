/** The push client's install identifier store (the stored install, its version code and the preferences it is written to) under the obfuscated names app.payment.DispatchLambda's last kind uses: plain declarations with the members read. */
package wk

import android.content.SharedPreferences

/** A version code. */
abstract class f_2 {
    abstract val a: Long
}

/** An install: its id, version code and date. */
abstract class c_2 {
    abstract val a: String
    abstract val b: f_2
    abstract val c: Long
}

/** The install stored before. */
abstract class b_2 {
    abstract val b: f_2
}

abstract class e_2 {
    abstract val a: Repository

    abstract class Repository {
        abstract fun a(): b_2?
        abstract val a: Preferences
    }

    abstract class Preferences {
        abstract val a: SharedPreferences
    }
}
