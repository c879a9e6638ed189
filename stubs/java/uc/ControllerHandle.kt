/** The pay SDK's controller handle that ComponentFactory2 builds (the SDK is not served by any registry): a plain declaration. */
package uc

class ControllerHandle(val kind: Int)
