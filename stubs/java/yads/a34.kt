/** A Yandex Mobile Ads internal (its own Json settings, no public counterpart) that ArticleLambdas' last kind calls; only the SDK builds that kind. */
package yads

import kotlinx.serialization.json.JsonBuilder

object a34 {
    @JvmStatic fun a(builder: JsonBuilder): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
}
