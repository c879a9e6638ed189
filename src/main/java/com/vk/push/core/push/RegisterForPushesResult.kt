/*
 * Parcelable result code for push registration, distinguishing a fresh registration from one
 * already registered; it crosses a parcel as the constant's name.
 */
package com.vk.push.core.push

import android.os.Parcel
import android.os.Parcelable

/**
 * Код результата включения push-пуш технологии
 */
@Suppress("EnumStructure")
public enum class RegisterForPushesResult : Parcelable {
    /**
     * reason: включена и зарегистрирована
     */
    OK,

    /**
     * reason: уже зарегистрирована
     */
    ALREADY_REGISTERED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name keeps the parcel format independent of the order of OK and
        // ALREADY_REGISTERED.
        dest.writeString(name)
    }

    public companion object CREATOR : Parcelable.Creator<RegisterForPushesResult> {
        override fun createFromParcel(parcel: Parcel): RegisterForPushesResult {
            // Reading "ALREADY_REGISTERED" yields that constant; a null string or a name with no
            // match throws IllegalArgumentException.
            return RegisterForPushesResult.valueOf(
                requireNotNull(parcel.readString()) {
                    "RegisterForPushesResult parcel created from empty string"
                }
            )
        }

        override fun newArray(size: Int): Array<out RegisterForPushesResult?> {
            return arrayOfNulls(size)
        }
    }
}
