/** The VK push SDK's messenger tasks, an entry of its registry (the SDK is not served by any registry): a plain declaration. */
package messenger

interface MessengerTasks
