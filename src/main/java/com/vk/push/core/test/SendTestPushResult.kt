/*
 * Parcelable result code for sending a test push, with a single SUCCESS constant, parcelled by
 * name.
 */
package com.vk.push.core.test

import android.os.Parcel
import android.os.Parcelable

/**
 * Код результата отправки тестового пуша
 */
public enum class SendTestPushResult : Parcelable {
    SUCCESS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Name-based writing means the reader's valueOf must know "SUCCESS" to decode it.
        dest.writeString(name)
    }

    public companion object CREATOR : Parcelable.Creator<SendTestPushResult> {
        override fun createFromParcel(parcel: Parcel): SendTestPushResult {
            // A null string fails requireNotNull, and an unknown name fails in valueOf; both throw
            // IllegalArgumentException.
            return SendTestPushResult.valueOf(
                requireNotNull(parcel.readString()) {
                    "SendTestPushResult parcel created from empty string"
                }
            )
        }

        override fun newArray(size: Int): Array<out SendTestPushResult?> {
            return arrayOfNulls(size)
        }
    }
}
