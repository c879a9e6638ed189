package actions

import dev.messenger.core.StickerPack

/** Your own pack's "Добавить стикеры": the sheet closes and the adding of stickers to [pack] opens. */
@Suppress("UNUSED_PARAMETER")
class AddStickersAction(val onAddStickers: (Any?) -> Unit, val pack: StickerPack, val onDismiss: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onAddStickers(pack)
    }
}
