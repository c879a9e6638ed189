/** Lottie's composition (its image assets by id: images) under the made-up name images.ImageRegistry that app.ui.MediaThumbnailCoroutine's asset loader reads. */
package images

typealias ImageRegistry = com.airbnb.lottie.LottieComposition
