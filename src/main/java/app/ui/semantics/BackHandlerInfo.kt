/*
 * Immutable pair of an owner and a long key; equality uses both.
 */
package app.ui.semantics

import yh.InfoBase

data class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long
) : InfoBase()
