/**
 * Stand-in for the VK push SDK's notification block of a message (the SDK is not served by any
 * registry): only the Parcel constructor link.source.NotificationParamsCreator calls. The stand-in
 * push host sends data pushes, which carry none.
 */
package com.vk.push.common.messaging

import android.os.Parcel

class NotificationParams(parcel: Parcel)
