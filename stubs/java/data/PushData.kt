/** The VK push SDK's packages repository and topics store, entries of its registry (the SDK is not served by any registry): plain declarations. */
package data

interface PackagesRepository

interface TopicsStore
