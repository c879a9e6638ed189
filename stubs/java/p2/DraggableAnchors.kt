/** Material3's DraggableAnchors over a value-to-position map (internal): app.ui.LambdaDispatcher kind 13 builds it; a plain declaration. */
package p2

class d0_2(val anchors: Map<*, Float>)
