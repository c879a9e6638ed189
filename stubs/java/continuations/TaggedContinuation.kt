/** A merged continuation class whose bodies are not in the tree (app.core2.MultiTypeHolder's app-set-id kind chains one on its task): a plain declaration. */
package continuations

class TaggedContinuation(val kind: Int, val owner: Any?)
