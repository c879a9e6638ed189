/*
 * Parcelable result code for sending push messages, with a single OK constant, parcelled by name.
 */
package com.vk.push.core.push

import android.os.Parcel
import android.os.Parcelable

/**
 * Код результата отправки push-сообщений
 */
public enum class SendPushesResult : Parcelable {
    OK;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader looks the constant up by this name, so both sides must share the constant
        // set.
        dest.writeString(name)
    }

    public companion object CREATOR : Parcelable.Creator<SendPushesResult> {
        override fun createFromParcel(parcel: Parcel): SendPushesResult {
            // A null string or any name other than "OK" throws IllegalArgumentException instead of
            // producing a value.
            return SendPushesResult.valueOf(
                requireNotNull(parcel.readString()) {
                    "SendPushesResult parcel created from empty string"
                }
            )
        }

        override fun newArray(size: Int): Array<out SendPushesResult?> {
            return arrayOfNulls(size)
        }
    }
}
