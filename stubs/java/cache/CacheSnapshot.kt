/** Coil's disk-cache snapshot as its network fetcher holds it (BackgroundTask kind 3); a plain declaration, built only by that library body. */
package cache

class CacheSnapshot
