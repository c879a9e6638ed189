/**
 * A library internal under the made-up name app.ui2.SubjectDownloadState (no public counterpart in
 * the tree): only ChatDeleteAction's last kind, which no caller in the tree builds, reads it.
 */
package app.ui2

interface SubjectDownloadState {
    fun current(): Any?
}
