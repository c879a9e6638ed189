/** RowKt (p1_2: its measure policy) and SizeKt (u1_2) under the obfuscated names app.compose.layout holds them by: the u1 ones. */
package app.compose.layout

typealias p1_2 = u1.p1_2
typealias u1_2 = u1.u1_2
