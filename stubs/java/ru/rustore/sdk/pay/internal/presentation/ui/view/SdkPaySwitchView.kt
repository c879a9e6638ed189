/**
 * Stand-in for the pay SDK's own switch view (the SDK is not served by any registry): the coupon
 * row's layout holds one; the built files call none of its members.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SdkPaySwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
