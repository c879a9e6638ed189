/*
 * Parcelable test push content made of three strings and a string map, written in a fixed order
 * and read back in that same order. The no-argument constructor gives empty strings and an empty
 * map.
 */
package com.vk.push.core.test

import android.os.Parcel
import android.os.Parcelable

public data class TestPushPayload(
    val title: String,
    val body: String,
    val imgUrl: String,
    val data: Map<*, *>
) : Parcelable {

    public constructor() : this("", "", "", emptyMap<String, String>())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(imgUrl)
        // The size goes first so the reader knows how many key/value pairs follow; each key and
        // value must be a String, or the cast throws ClassCastException.
        parcel.writeInt(data.size)
        data.forEach {
            parcel.writeString(it.key as String)
            parcel.writeString(it.value as String)
        }
    }

    public companion object CREATOR : Parcelable.Creator<TestPushPayload> {
        override fun createFromParcel(parcel: Parcel): TestPushPayload {
            // A null title, body or URL is read back as an empty string, but a null map key or
            // value fails with IllegalStateException.
            val title = parcel.readString() ?: ""
            val body = parcel.readString() ?: ""
            val imgUrl = parcel.readString() ?: ""
            val messageDataMapSize = parcel.readInt()
            // With a size of 2 the loop reads four strings in the order key, value, key, value; if
            // a key repeats, the later value is kept.
            val data = buildMap {
                repeat(messageDataMapSize) {
                    val key = parcel.readString() ?: error("ошибка в серилизации TestPushPayload")
                    val value = parcel.readString() ?: error("ошибка в серилизации TestPushPayload")
                    put(key, value)
                }
            }
            return TestPushPayload(title, body, imgUrl, data)
        }

        override fun newArray(size: Int): Array<out TestPushPayload?> {
            return arrayOfNulls(size)
        }
    }
}
