/**
 * Stand-in: okio's internal classpath resource file system and zip opener (no public counterpart),
 * reached only by app.util3.DispatchingSupplier kind 1, which okio's own copy runs: plain declarations.
 */
package app.fs.internal

import app.filters.IndexedPredicate
import app.fs.FileStore
import app.fs.FsPath
import app.fs.ZipStore
import okio.Path.Companion.toPath

class ClasspathFileSystem(@JvmField val classLoader: ClassLoader, @JvmField val system: FileStore) {
    companion object {
        @JvmField val ROOT: FsPath = "/".toPath()
    }
}

object ZipOpener {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun open(zipPath: FsPath, fileSystem: FileStore, predicate: IndexedPredicate): ZipStore =
        throw UnsupportedOperationException("okio internal")
}
