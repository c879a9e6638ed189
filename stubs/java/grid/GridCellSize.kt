/** LazyVerticalGrid's adaptive cells (GridCells.Adaptive keeps minSize private), reached only from ComposeLambda kind 23: a plain declaration; the size in dp. */
package grid

class GridCellSize(val minSize: Float)
