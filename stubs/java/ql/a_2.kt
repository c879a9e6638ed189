/** Stand-in: the push SDK's notification-extras reader block (androidx.lifecycle.p0_2 kind 4); only the SDK builds that kind. */
package ql

import android.os.Bundle

class a_2(val extras: Bundle, val completion: Any?, val kind: Int)
