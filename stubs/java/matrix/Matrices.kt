/** Compose ui-graphics' Matrix operations on a raw 4x4 float array under the made-up names matrix.MatrixMath and matrix.AndroidMatrices (reset, translate, setFrom an android.graphics.Matrix). */
package matrix

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom

object MatrixMath {
    fun resetToIdentity(values: FloatArray) = Matrix(values).reset()

    fun translate(values: FloatArray, x: Float, y: Float) = Matrix(values).translate(x, y)
}

object AndroidMatrices {
    fun copyFrom(matrix: android.graphics.Matrix, values: FloatArray) = Matrix(values).setFrom(matrix)
}
