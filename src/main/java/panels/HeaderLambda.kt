package panels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.ui.widgets.ConfirmDialog

/**
 * The sticker and emoji picker's first row (app.ui.DispatchLambda kind 9, [kind] 22 the call site's):
 * "Создать набор", a new sticker pack ([onClick]), as stickerPacksGrid's row.
 */
@Suppress("UNUSED_PARAMETER")
class HeaderLambda(val kind: Int, val palette: AppColors, val onClick: () -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (createRow as ComposableLambda).invoke({ onClick(); Unit }, composer as Composer, 0)
        return Unit
    }
}

private val createRow: @Composable (() -> Unit) -> Unit = { onClick ->
    ConfirmDialog("Создать набор", onClick, Modifier.fillMaxWidth(), true, false)
}
