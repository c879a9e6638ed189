/**
 * Stand-in for the pay SDK's own switch view (the SDK is not served by any registry): a framework
 * Switch inside, with the checked state and the one listener the sheet sets.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Switch

class SdkPaySwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val switch = Switch(context).also { addView(it) }

    var isChecked: Boolean
        get() = switch.isChecked
        set(value) {
            switch.isChecked = value
        }

    /** [listener] hears each toggle with the new state; null removes it. */
    fun setListener(listener: ((Boolean) -> Any?)?) {
        switch.setOnCheckedChangeListener(listener?.let { l -> CompoundButton.OnCheckedChangeListener { _, checked -> l(checked) } })
    }
}
