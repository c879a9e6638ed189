/** Back-callback registration internals (x_2 a callback over its owner, z_2 its info) that app.ui.DispatchFunction2 kind 6 builds, run only by the library: plain declarations. */
package c

class z_2(val a: Any?, val b: Any?)

class x_2(val a: Any?, val b: z_2)
