/** The VK push SDK's host-info values read over IPC (a plain declaration; the SDK is not served by any registry). */
package bm

class a_2(val a: Any?, val b: Any?)

class b_2(val a: Any?, val b: Any?)
