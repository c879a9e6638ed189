/*
 * Reads raw resources as text and lists the raw resource ids to read, one in the root list and two
 * in the sub list.
 */
package app.payment

import android.content.Context
import androidx.annotation.RawRes
import yab.messenger.app.R

internal class MinistryOfDigitalResourceReader(private val context: Context) {

    fun readRawResource(@RawRes id: Int): String {
        // use closes the stream even if reading fails, and readText loads the whole resource,
        // decoded as UTF-8, into one string.
        return context.resources.openRawResource(id).use { inputStream ->
            inputStream.reader().readText()
        }
    }

    companion object {

        val rootResourceIds: List<Int> = listOf(
            R.raw.sdk_pay_ministry_of_digital_root,
        )
        val subResourceIds: List<Int> = listOf(
            R.raw.sdk_pay_ministry_of_digital_sub,
            R.raw.sdk_pay_ministry_of_digital_sub_2024
        )
    }
}
