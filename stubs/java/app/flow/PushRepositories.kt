/** The VK push SDK's session store and topic repositories, entries of its registry (the SDK is not served by any registry): plain declarations. */
package app.flow

interface SessionStore

interface TestPushRepository

interface VkpnsTopicRepository
