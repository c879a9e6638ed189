/** Material3's child-semantics element (ChildSemanticsNodeElement, internal) under the made-up name app.gestures.ConfigElement: a plain element that adds nothing. */
package app.gestures

import androidx.compose.ui.Modifier

class ConfigElement(val properties: Any?) : Modifier.Element
