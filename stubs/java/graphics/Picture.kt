/** An image loader's picture (Coil's Image) under a made-up name: a plain declaration. */
package graphics

abstract class Picture
