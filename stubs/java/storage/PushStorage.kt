/** The VK push SDK's push storage, an entry of its registry (the SDK is not served by any registry): a plain declaration. */
package storage

interface PushStorage
