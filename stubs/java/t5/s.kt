/** Media3's track selection as app.core.PlayerBase's abstract applyTrackSelection names it (obfuscated t5.s); no member is called. A plain declaration. */
package t5

abstract class s
