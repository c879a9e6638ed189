/*
 * Parcelable.Creator that rebuilds NotificationParams through its Parcel constructor and returns
 * null-filled arrays of the requested size.
 */
package link.source

import android.os.Parcel
import android.os.Parcelable
import com.vk.push.common.messaging.NotificationParams

class NotificationParamsCreator : Parcelable.Creator<NotificationParams> {
    override fun createFromParcel(parcel: Parcel): NotificationParams {
        return NotificationParams(parcel)
    }

    override fun newArray(size: Int): Array<NotificationParams?> {
        return arrayOfNulls(size)
    }
}
