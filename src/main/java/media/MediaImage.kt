package media

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/**
 * A picture loaded from [model] (a media URL or a local Uri), as the article screens draw covers,
 * photos and video thumbnails: Coil's AsyncImage, the loader the rest of the app draws with.
 */
@Composable
fun MediaImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
