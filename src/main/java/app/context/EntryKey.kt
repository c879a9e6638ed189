/*
 * Keys compare their value through the supplied Hasher. Two keys match only when they have equal
 * hashers and tags and the hasher calls the values equal. hashCode mixes the same three parts.
 */
package app.context

import db.Hasher
import tag.Tag

class EntryKey(
    val value: Any,
    val hasher: Hasher,
    val tag: Tag
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryKey) return false
        if (hasher != other.hasher) return false

        return hasher.areEqual(value, other.value) && tag == other.tag
    }

    override fun hashCode(): Int {
        var result = hasher.hashCode()
        result = 31 * result + hasher.hash(value)
        result = 31 * result + tag.hashCode()
        return result
    }
}
