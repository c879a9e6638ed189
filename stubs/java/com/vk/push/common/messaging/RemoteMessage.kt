/** Stand-in for the VK push SDK's message (the SDK is not served by any registry): the data pairs a data push carries. */
package com.vk.push.common.messaging

import android.os.Bundle
import android.os.Parcel

class RemoteMessage(val data: Map<String, String>) {
    /** As link.source.RemoteMessageCreator rebuilds it; the stand-in host hands messages over unparcelled. */
    constructor(parcel: Parcel) : this(parcel.readBundle(RemoteMessage::class.java.classLoader).toMap())

    /** The data as the SDK's extras carry it: keys and values in two parallel lists (reactive.MultiTaskFunction kind 10 reads them back). */
    val c: Bundle
        get() = Bundle().apply {
            putStringArrayList("vk.data_key", ArrayList(data.keys))
            putStringArrayList("vk.data_value", ArrayList(data.values))
        }
}

private fun Bundle?.toMap(): Map<String, String> = this?.keySet()?.associateWith { getString(it).orEmpty() }.orEmpty()
