/** The made-up name app.list.IndexedKeyLambda, handed on to app.compose.foundation.ItemKeyLambda (foundation's items(List) key lambda). */
package app.list

typealias IndexedKeyLambda = app.compose.foundation.ItemKeyLambda
