/** The value RichTextAction kind 4 sets under SemanticsKeys.marker; a plain declaration (see SemanticsKeys). */
package app.semantics

class SemanticsMarker
