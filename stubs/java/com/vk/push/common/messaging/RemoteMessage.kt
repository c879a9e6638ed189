/** Stand-in for the VK push SDK's message (the SDK is not served by any registry): the data pairs a data push carries. */
package com.vk.push.common.messaging

class RemoteMessage(val data: Map<String, String>)
