/** The class the pay SDK locks on while it creates its installation (the SDK is not served by any registry): a plain declaration. */
package vk

class SdkLock
