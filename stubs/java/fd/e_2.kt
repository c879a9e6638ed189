/** The app-set-id client as app.util2.Adapter's retry reads it (e its inner client, or its executor), internal to play-services-appset: a plain declaration. */
package fd

abstract class e_2 {
    abstract val e: Any?
}
