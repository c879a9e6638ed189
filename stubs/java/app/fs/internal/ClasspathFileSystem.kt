/** okio's resource file system internals (internal in okio): the class loader and system it scans, and the zip opener handed on to okio's public openZip. */
package app.fs.internal

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.openZip

class ClasspathFileSystem(val classLoader: ClassLoader, val system: FileSystem) {
    companion object {
        val ROOT: Path = "/".toPath()
    }
}

object ZipOpener {
    /** okio's public openZip keeps every entry of the zip, so [predicate] is not applied. */
    fun open(zipPath: Path, fileSystem: FileSystem, predicate: Any?): FileSystem = fileSystem.openZip(zipPath)
}
