/*
 * Parcelable result code for invalidating push tokens, with one constant, sent through a parcel as
 * the constant's name.
 */
package com.vk.push.core.push

import android.os.Parcel
import android.os.Parcelable

/**
 * Код результата инвалидации push-токенов
 */
public enum class InvalidateTokenResult : Parcelable {
    /**
     * reason: успешная инвалидация
     */
    OK;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name instead of the ordinal keeps the encoding independent of constant
        // order.
        dest.writeString(name)
    }

    public companion object CREATOR : Parcelable.Creator<InvalidateTokenResult> {
        override fun createFromParcel(parcel: Parcel): InvalidateTokenResult {
            // A null string fails requireNotNull with IllegalArgumentException, and a name with no
            // matching constant makes valueOf throw as well.
            return InvalidateTokenResult.valueOf(
                requireNotNull(parcel.readString()) {
                    "InvalidateTokenResult parcel created from empty string"
                }
            )
        }

        override fun newArray(size: Int): Array<out InvalidateTokenResult?> {
            return arrayOfNulls(size)
        }
    }
}
