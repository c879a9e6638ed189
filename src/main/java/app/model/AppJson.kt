package app.model

import kotlinx.serialization.json.Json

/** The one Json of the local cache ([data.Repository.json]), under the name the screens read media with. */
val appJson: Json get() = data.Repository.json
