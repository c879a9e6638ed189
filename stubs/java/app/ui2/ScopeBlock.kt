/**
 * ScopeUpdateScope.updateScope as the property assignment (`scope.block = ...`) the decompiled code
 * writes; the block is the compiled (Composer, Int) restart function, a raw Function2 when Java built it.
 */
package app.ui2

import androidx.compose.runtime.ScopeUpdateScope

@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Any
    get() = throw UnsupportedOperationException("a restart scope's block is write-only")
    set(value) = updateScope(value as (Composer, Int) -> Unit)
