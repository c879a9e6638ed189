/*
 * Moves one preferences DataStore file out into a JSON string. migrate reads the current snapshot,
 * converts it with the given function, deletes the file and returns the string, with everything
 * wrapped in a Result. Because the deletion comes after the conversion, a failure while reading or
 * converting leaves the file in place. getFile reports whether that file still exists. The store's
 * corruption handler is EmptyDataFallback wrapped in FallbackHandler.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.media.util.ImageUtils
import app.messenger.tasks.BackgroundTask
import app.ui2.FallbackHandler
import delegates.AvatarImage
import files.ModalBottomSheet
import kotlinx.coroutines.flow.first

internal class PreferencesStore(
    private val fileName: String,
    private val transformToJsonString: (Preferences) -> String?,
) : DataStoreSource {
    private val Context.preferencesDataStore by
        AvatarImage.storeDelegate(fileName, FallbackHandler(EmptyDataFallback))

    override suspend fun migrate(context: Context): Result<String?> =
        runCatching {
            val transformed =
                context.preferencesDataStore.data.first()
                    .let(transformToJsonString)

            ModalBottomSheet.file(context, fileName).delete()

            transformed
        }

    override fun getFile(
        context: Context,
        task: BackgroundTask,
    ): Boolean = ImageUtils.isFileExists(ModalBottomSheet.file(context, fileName))
}
