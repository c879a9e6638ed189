/**
 * compose-ui-text's font resolution internals under the made-up package font: the weight, the
 * resolver a paragraph's typeface lambda asks (family, weight, style, synthesis) and a result that
 * no longer changes. Only ComposeLambda kind 0, a text-layout internal, uses them.
 */
package font

class FontWeight(val weight: Int) {
    companion object {
        val normal = FontWeight(400)
    }
}

interface FontFamilyResolver {
    fun resolve(fontFamily: Any?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): Any
}

class ImmutableTypefaceResult(val value: Any)
