/** Compose's DelegatableNode under the obfuscated name i4.j_2. */
package i4

typealias j_2 = androidx.compose.ui.node.DelegatableNode
