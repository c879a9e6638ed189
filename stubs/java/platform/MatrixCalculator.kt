/**
 * Compose's view-to-window matrix calculator (MatrixCalculator, internal to compose-ui) as
 * app.core2.MultiTypeHolder implements it, and the pre-multiplication it does with Compose's
 * Matrix (other × matrix, kept in matrix) under the made-up name platform.TransformMath.
 */
package platform

import android.view.View
import androidx.compose.ui.graphics.Matrix

interface MatrixCalculator {
    fun computeTransform(view: View, matrix: FloatArray)
}

object TransformMath {
    fun preMultiply(matrix: FloatArray, other: FloatArray) {
        val product = other.copyOf()
        Matrix(product).timesAssign(Matrix(matrix))
        product.copyInto(matrix)
    }
}
