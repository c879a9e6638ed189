package input

/**
 * The sticker pack sheet's grid: the first commit's app.ui.LambdaDispatcher2 kind 13 (one
 * StickerPackItemContent sticker cell per sticker in the pack).
 */
typealias StickerGridContent = app.ui.LambdaDispatcher2
