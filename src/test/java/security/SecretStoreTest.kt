/*
 * Writes a token through SecretStore and reads it back. It then reads the raw entry from the
 * "secrets" preferences and checks that the Base64-decoded bytes do not contain the plain token.
 */
package security

import android.util.Base64
import dev.messenger.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A secret put through SecretStore reads back, and the "secrets" preferences hold it only sealed. */
@RunWith(RobolectricTestRunner::class)
class SecretStoreTest {
    @Test
    fun secretReadsBackAndIsNotStoredInPlainText() {
        val app = RuntimeEnvironment.getApplication() as App
        val store = SecretStore(app)
        store.putString("token", "s3cret-token")

        assertEquals("s3cret-token", store.getString("token"))
        // Mode 0 is MODE_PRIVATE. The !! fails the test if the store kept the value under another
        // key or file.
        val stored = app.getSharedPreferences("secrets", 0).getString("token", null)!!
        // The stored value must be Base64 without line wraps, or decode throws.
        assertFalse(String(Base64.decode(stored, Base64.NO_WRAP)).contains("s3cret-token"))
    }
}
