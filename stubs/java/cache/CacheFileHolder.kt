/** A library internal with no public counterpart (ComposeLambda kind 5's argument, a body the real library never runs here): a plain declaration. */
package cache

class CacheFileHolder
