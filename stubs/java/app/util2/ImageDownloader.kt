/** The push SDK's notification image downloader (an SDK internal; LifecycleCoroutineTask kind 2 is its download body): a plain declaration with the members that body reads. */
package app.util2

class ImageDownloader(val logger: Lazy<Logger>) {
    /** The SDK's logger as the download body calls it. */
    interface Logger {
        fun warn(message: String, error: Throwable?)
        fun error(message: String, error: Throwable?)
    }
}
