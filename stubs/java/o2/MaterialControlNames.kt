/** Material3's ButtonColors (u_2), MenuItemColors (s0_2), SliderState (k3_2) and SliderColors (s2_2) under the obfuscated names app.ui.ComposeLambda2 casts to. */
package o2

typealias u_2 = androidx.compose.material3.ButtonColors
typealias s0_2 = androidx.compose.material3.MenuItemColors
typealias k3_2 = androidx.compose.material3.SliderState
typealias s2_2 = androidx.compose.material3.SliderColors
