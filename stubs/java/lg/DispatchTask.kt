/** A play-services internal (its kind picks the body) that only vc.TaskRunner's default instance builds: a plain declaration, as no body of it runs here. */
package lg

class DispatchTask(val kind: Int)
