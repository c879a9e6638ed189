/*
 * Parcelable result code for a push-token existence check, carried through a parcel as the
 * constant's name.
 */
package com.vk.push.core.push

import android.os.Parcel
import android.os.Parcelable

/**
 * Код результата проверки push-токена
 */
public enum class IsPushTokenExistResult : Parcelable {
    /**
     * reason: токен существует
     */
    EXISTS,

    /**
     * reason: токен не существует
     */
    DOES_NOT_EXIST;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader passes this exact name to valueOf, so both sides must declare the same
        // constants.
        dest.writeString(name)
    }

    public companion object CREATOR : Parcelable.Creator<IsPushTokenExistResult> {
        override fun createFromParcel(parcel: Parcel): IsPushTokenExistResult {
            // Reading "DOES_NOT_EXIST" yields that constant; a null string or an unknown name
            // throws IllegalArgumentException.
            return IsPushTokenExistResult.valueOf(
                requireNotNull(parcel.readString()) {
                    "IsPushTokenExistResult parcel created from empty string"
                }
            )
        }

        override fun newArray(size: Int): Array<out IsPushTokenExistResult?> {
            return arrayOfNulls(size)
        }
    }
}
