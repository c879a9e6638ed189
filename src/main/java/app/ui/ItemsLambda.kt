package app.ui

import dev.messenger.core.TextEntity

/**
 * Cases 0 and 1 place every item at 0,0, through m and through j respectively. Any other case
 * filters matches against the entity list.
 */
class ItemsLambda : (Any?) -> Any? {
    val caseIndex: Int
    val items: ArrayList<*>

    constructor(items: ArrayList<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.items = items
    }

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = value as g4.n1_2
                for (index in 0 until items.size) {
                    with(scope) { (items[index] as g4.o1_2).placeRelative(0, 0) }
                }
                return Unit
            }
            1 -> {
                val scope = value as g4.n1_2
                for (index in 0 until items.size) {
                    with(scope) { (items[index] as g4.o1_2).place(0, 0) }
                }
                return Unit
            }
            else -> {
                val match = value as fi.f_2
                if (items.isEmpty()) {
                    // With no existing entities, every match is accepted.
                    return true
                } else {
                    // Rejects the match when it overlaps any existing entity
                    for (index in 0 until items.size) {
                        val entity = items[index] as TextEntity
                        val matchImpl = match as fi.i_2
                        // The check is inclusive at the entity start. For an entity at 5 with end
                        // 10, a match with last = 5 is rejected, and one with first = 10 is accepted.
                        if (matchImpl.range.first < entity.end && matchImpl.range.last >= entity.offset) {
                            return false
                        }
                    }
                    return true
                }
            }
        }
    }
}
