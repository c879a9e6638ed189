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
                    g4.n1_2.m(scope, items[index] as g4.o1_2, 0, 0)
                }
                return Unit
            }
            1 -> {
                val scope = value as g4.n1_2
                for (index in 0 until items.size) {
                    g4.n1_2.j(scope, items[index] as g4.o1_2, 0, 0)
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
                        // 10, a match with d = 5 is rejected, and one with c = 10 is accepted.
                        if (matchImpl.b().c < entity.end() && matchImpl.b().d >= entity.offset) {
                            return false
                        }
                    }
                    return true
                }
            }
        }
    }
}
