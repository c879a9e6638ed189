/** The SDK's multi-kind thunk, the kind SberPayMethodViewHolder builds (the tree's ThunkFunction class stays the view-model-store thunk). */
package app.payment

import android.widget.ImageView
import yab.messenger.app.R

/** Kind 3: the SberPay row's icon, looked up in the holder's item view. */
@Suppress("UNUSED_PARAMETER")
internal fun ThunkFunction(kind: Int, holder: SberPayMethodViewHolder): () -> ImageView =
    { holder.itemView.findViewById(R.id.sdk_pay_sber_pay_icon) }
