/*
 * Wraps a source flow so that each emitted value passes through RowMappingCollector, using the
 * same repository and mode.
 */
package app.chatlist

import data.Repository as CacheFileHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// MARK: - Mapped query flows — rows become domain types
public class RowFlow(
  private val source: Flow<Any?>,
  private val repository: CacheFileHolder,
  private val mode: Int,
) : Flow<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each collect builds a new mapping collector, so no state is shared between collections.
    source.collect(collector = RowMappingCollector(collector, repository, mode))
  }
}
