/** The pay SDK's controller binding that DependencyFactory builds (the SDK is not served by any registry): a plain declaration. */
package fe

class ControllerBinding(val kind: Int)
