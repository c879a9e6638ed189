/** The VK push SDK's chat store, an entry of its registry (the SDK is not served by any registry): a plain declaration. */
package chats

interface ChatStore
