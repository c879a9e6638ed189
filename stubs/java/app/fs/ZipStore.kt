/** Stand-in: okio's zip file system (internal to okio, no public counterpart), built only by okio's own classpath roots (DispatchingSupplier kind 1): a plain declaration. */
package app.fs

class ZipStore
