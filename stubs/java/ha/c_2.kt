/** Stand-in: a library internal app.ui.SwitchFunction kind 28 casts to (the tree shows no more of it; only the library's copy runs that body). A plain declaration. */
package ha

abstract class c_2
