/** The VK push SDK's placeholder component, which its factories build by kind (the SDK is not served by any registry): a plain declaration. */
package stubs

class StubComponent(val kind: Int)
