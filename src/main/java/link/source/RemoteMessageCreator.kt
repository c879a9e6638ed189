/*
 * Parcelable.Creator that reads a RemoteMessage through its Parcel constructor, and whose newArray
 * returns an array of nulls.
 */
package link.source

import android.os.Parcel
import android.os.Parcelable
import com.vk.push.common.messaging.RemoteMessage

class RemoteMessageCreator : Parcelable.Creator<RemoteMessage> {
    override fun createFromParcel(parcel: Parcel): RemoteMessage {
        return RemoteMessage(parcel)
    }

    override fun newArray(size: Int): Array<RemoteMessage?> {
        return arrayOfNulls(size)
    }
}
