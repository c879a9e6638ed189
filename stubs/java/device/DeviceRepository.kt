/** The VK push SDK's device repository, an entry of its registry (the SDK is not served by any registry): a plain declaration. */
package device

interface DeviceRepository
