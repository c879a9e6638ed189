/** The VK push SDK's notification table, which factories.ServiceFactory kind 4 reads from its database (the SDK is not served by any registry): a plain declaration. */
package dao

interface NotificationDao
