/*
 * Parcelable wrapper for a single host string, written to and read from the parcel as one string.
 */
package com.vk.push.core.masterhost

import android.os.Parcel
import android.os.Parcelable

public class MasterHost(
    val host: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
    }

    public companion object CREATOR : Parcelable.Creator<MasterHost> {
        override fun createFromParcel(parcel: Parcel): MasterHost {
            // If the parcel yields a null string, the result is a MasterHost with an empty host
            // rather than an exception.
            return MasterHost(parcel.readString() ?: return MasterHost(""))
        }

        override fun newArray(size: Int): Array<out MasterHost?> {
            return arrayOfNulls(size)
        }
    }
}
