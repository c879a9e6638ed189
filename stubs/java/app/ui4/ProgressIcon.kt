/** material3's CircularProgressIndicator (c2_2) and Icon (m0_2) under the obfuscated names app.ui4 holds them by: o2's hand-ons. */
package app.ui4

typealias c2_2 = o2.c2_2
typealias m0_2 = o2.m0_2
