/** Compose, Coil and coroutines CompositionLocal defaults as app.lifecycle.ProvidedValueFactory reads them (its holders, read so that they are initialized, and its default values), library internals under made-up names that only the libraries reach: plain declarations with the members read. */
package oj

class FileDispatcher

abstract class FilePath {
    abstract fun toFile(): java.io.File
}

abstract class FileSystem {
    abstract fun resolve(name: String): FilePath
}

object FileSystems {
    @JvmField val dispatcher: FileDispatcher? = null
    @JvmField val fileSystem: FileSystem? = null
}
