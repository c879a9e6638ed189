/** Coil's fetch result of a source (BackgroundTask kind 3); a plain declaration, built only by that library body. */
package fetch

import image.DataOrigin

class FetchedSource(val source: Any?, val mimeType: String?, val origin: DataOrigin)
