/** Stand-in: an image loader's request options (androidx.lifecycle.p0_2 kind 3 passes them on); only the library builds that kind. */
package rb

interface h_2
