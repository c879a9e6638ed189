/** app.util2.SdkInitChecker under its obfuscated name ic.c_2. */
package ic

import app.util2.SdkInitChecker

object c_2 {
    fun i(state: Any?): Boolean = SdkInitChecker.isInitialized(state)
}
