/** Stand-in for an SDK's file-backed store (app.omicron's interval store names it too): a file [fileName] in the app's cache directory, opened on first use. */
package storage

import android.content.Context
import java.io.File

class CacheFileHolder(context: Context, fileName: String) {
    val cacheFile: Lazy<File> = lazy { File(context.cacheDir, fileName) }
}
