/**
 * Stand-in: play-services-appset's internal result parcel (no public counterpart), under the
 * obfuscated name CallbackStub kind 1 reads: c the app set id, d its scope, as AppSetIdInfo takes
 * them; read as the service writes it, a safe parcel with the id in field 1 and the scope in field 2.
 */
package rc

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

class b_2(@JvmField val c: String, @JvmField val d: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = throw UnsupportedOperationException("only the service writes it")

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<b_2> {
            override fun createFromParcel(parcel: Parcel): b_2 {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var id: String? = null
                var scope = 0
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> id = SafeParcelReader.createString(parcel, header)
                        2 -> scope = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return b_2(requireNotNull(id) { "the parcel holds no app set id" }, scope)
            }

            override fun newArray(size: Int) = arrayOfNulls<b_2>(size)
        }
    }
}
