package app.editor

import app.article.textBlockTypes

/** The article editor's block types under the name InviteContent's block toolbar reads. */
object BlockTypes {
    /** The text blocks, whose toolbar offers the style chips: [textBlockTypes]. */
    @JvmField val textTypes: Set<String> = textBlockTypes
}
