/*
 * Snapshots manufacturer, model, hardware and device name from Build when an instance is created,
 * and treats two instances as equal when all four values match; hashCode and toString use the same
 * fields.
 */
package app.payment

import android.annotation.SuppressLint
import android.os.Build

@SuppressLint("HardwareIds")
internal class DeviceIdData {

    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL

    @SuppressLint("UnknownNullness")
    val hardware = Build.HARDWARE

    @Suppress("UnknownNullness", "DEPRECATION")
    val device = Build.DEVICE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DeviceIdData) return false

        // Compares the same four fields that hashCode mixes, so equal instances always hash alike.
        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        if (hardware != other.hardware) return false
        if (device != other.device) return false

        return true
    }

    override fun hashCode(): Int {
        var result = manufacturer.hashCode()
        // Each step multiplies by 31 before adding the next field, so swapped values usually give
        // a different hash.
        result = 31 * result + model.hashCode()
        result = 31 * result + hardware.hashCode()
        result = 31 * result + device.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceIdData(manufacturer=$manufacturer, model=$model, hardware=$hardware, device=$device)"
    }
}
