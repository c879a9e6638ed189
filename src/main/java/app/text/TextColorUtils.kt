package app.text

/**
 * The text colours' names (app.model's colorNames, index for index with colorValues) under the
 * name SemanticsLambda kind 1 reads a colour swatch's description from.
 */
object TextColorUtils {
    val colorNames: List<String> get() = app.model.colorNames
}
