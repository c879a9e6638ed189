/** androidx.core's font request callback as app.core2.MultiTypeHolder hands it a typeface, under a made-up name: a plain declaration. */
package fonts

interface FontCallback
