/** foundation's text context-menu builder scope under the made-up name app.ui.LambdaAdapter kinds 8 and 9 use. */
package menu

typealias MenuBuilder = androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
