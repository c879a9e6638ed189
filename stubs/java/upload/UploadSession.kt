/** The push SDK's installation store as app.service.DispatchFunction kind 4 reads it (its storage): a plain declaration. */
package upload

abstract class UploadSession {
    abstract val storage: Any?
}
