package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.level.Avatar

/** app.level's round avatar (initials over the id's gradient, or the photo) under the name the profile screens use. */
@Composable
fun AvatarImage(name: String, id: Long, size: Dp, modifier: Modifier = Modifier, photoUrl: String? = null) =
    Avatar(name, id, size, modifier = modifier, imageUrl = photoUrl)
