/**
 * compose-ui-text's Android paragraph intrinsics under the made-up package paragraph: the holder of
 * the intrinsics, and the font resolver and typeface tracker its typeface lambda (ComposeLambda kind
 * 0, a text-layout internal) reads and updates.
 */
package paragraph

import fonttracking.TypefaceTracker

class ParagraphIntrinsics(val fontFamilyResolver: Any) {
    var typefaceTracker: TypefaceTracker? = null
}

class ParagraphHolder(val intrinsics: Any)
