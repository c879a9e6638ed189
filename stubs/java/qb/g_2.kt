/** Stand-in: an image loader's request (androidx.lifecycle.p0_2 kind 3 passes it on); only the library builds that kind. */
package qb

interface g_2
