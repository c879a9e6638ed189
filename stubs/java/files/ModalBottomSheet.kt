/** DataStore's preferencesDataStoreFile under the made-up name files.ModalBottomSheet.file. */
package files

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

object ModalBottomSheet {
    /** The file the preferences store [name] lives in. */
    fun file(context: Context, name: String): File = context.preferencesDataStoreFile(name)
}
