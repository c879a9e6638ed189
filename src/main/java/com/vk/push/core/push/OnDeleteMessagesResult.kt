/*
 * Parcelable result code for deleting push messages, with one constant, sent through a parcel as
 * its name.
 */
package com.vk.push.core.push

import android.os.Parcel
import android.os.Parcelable

/**
 * Код результата удаления push-сообщений
 */
public enum class OnDeleteMessagesResult : Parcelable {
    /**
     * reason: успешное удаление
     */
    OK;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name, not the ordinal, is written, so adding constants later does not shift existing
        // values.
        dest.writeString(name)
    }

    public companion object CREATOR : Parcelable.Creator<OnDeleteMessagesResult> {
        override fun createFromParcel(parcel: Parcel): OnDeleteMessagesResult {
            // Null fails requireNotNull and any name other than "OK" makes valueOf throw; both
            // throw IllegalArgumentException.
            return OnDeleteMessagesResult.valueOf(
                requireNotNull(parcel.readString()) {
                    "OnDeleteMessagesResult parcel created from empty string"
                }
            )
        }

        override fun newArray(size: Int): Array<out OnDeleteMessagesResult?> {
            return arrayOfNulls(size)
        }
    }
}
