/** The reactive library's disposable under the name SwitchTask imports: the tree's core.Disposable. */
package app.rx.disposables

/** The reactive library's disposable is the tree's [core.Disposable]. */
typealias Disposable = core.Disposable
