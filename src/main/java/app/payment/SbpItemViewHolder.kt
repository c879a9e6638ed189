/*
 * RecyclerView holder that inflates the SBP item layout. It looks up its divider, content and
 * selection-marker views once, at creation.
 */
package app.payment

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.PaymentActionListener
import yab.messenger.app.R

internal class SbpItemViewHolder(
	parent: ViewGroup,
	@JvmField val onItemClick: PaymentActionListener,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.sdk_pay_sbp_item)) {

	/**
	 * Lookups are nullable, so a missing id yields null instead of throwing.
	 */
	private val divider: FrameLayout? = itemView.findViewById(R.id.sdk_pay_sbp_item_divider)
	private val contentLayout: LinearLayout? = itemView.findViewById(R.id.sdk_pay_sbp_item_content_layout)
	private val selectionMarker: ImageView? = itemView.findViewById(R.id.sdk_pay_selection_marker)
}
