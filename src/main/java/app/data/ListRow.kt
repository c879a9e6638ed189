package app.data

/**
 * A row of a keyed list: ContentTransitionLambda keys it by its entry's [Entry.id] (kinds 3 and 13)
 * or by its [Entry.contentKey] (kind 11). Nothing in the tree builds one yet.
 */
class ListRow(val entry: Entry) {
    class Entry(val id: Long, val contentKey: Any)
}
