/** OkHttp's offset and count check (package bj) as app.api.ApiClient calls it. */
package bj

import okhttp3.internal.checkOffsetAndCount

object b_2 {
    fun c(arrayLength: Int, offset: Int, count: Int) =
        checkOffsetAndCount(arrayLength.toLong(), offset.toLong(), count.toLong())
}
