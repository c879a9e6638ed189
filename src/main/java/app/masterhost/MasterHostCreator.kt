/*
 * Rebuilds MasterHost objects from a Parcel by reading a single string and supplies null-filled
 * arrays for the Parcelable framework.
 */
package app.masterhost

import android.os.Parcel
import android.os.Parcelable

import com.vk.push.core.masterhost.MasterHost

// Creator для Parcelable MasterHost
class MasterHostCreator : Parcelable.Creator<MasterHost> {
    override fun createFromParcel(parcel: Parcel): MasterHost {
        // A null read becomes "", so this never passes null to MasterHost.
        return MasterHost(parcel.readString() ?: "")
    }

    override fun newArray(size: Int): Array<MasterHost?> {
        return arrayOfNulls(size)
    }
}
