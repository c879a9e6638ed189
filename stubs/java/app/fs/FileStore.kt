/** okio's file system and path under the names the classpath scanner's body uses (handed on to the real okio). */
package app.fs

typealias FileStore = okio.FileSystem
typealias FsPath = okio.Path
typealias ZipStore = okio.FileSystem
