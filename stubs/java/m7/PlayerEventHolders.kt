/** An ExoPlayerImpl event holder (c, whose T is the event) as app.core.MultiCallback kind 25 hands its event on: a plain declaration. */
package m7

abstract class z_2 {
    abstract val c: Holder

    abstract class Holder {
        abstract val T: f7.b0_2?
    }
}
