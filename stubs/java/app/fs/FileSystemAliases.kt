/** okio's file system and path under the made-up names (package app.fs) of the okio internals merged into app.util3.DispatchingSupplier kind 1. */
package app.fs

typealias FileStore = okio.FileSystem
typealias FsPath = okio.Path
