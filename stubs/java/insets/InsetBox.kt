/** androidx.core's Insets under the made-up name insets.InsetBox; from converts the platform's. */
package insets

import androidx.core.graphics.Insets

class InsetBox(val insets: Insets) {
    override fun toString(): String = insets.toString()

    companion object {
        fun from(insets: android.graphics.Insets): InsetBox = InsetBox(Insets.toCompatInsets(insets))
    }
}
