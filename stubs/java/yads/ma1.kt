/** Yandex Mobile Ads internals (no public counterpart) that ComposeLambda's kinds past 27 forward to; only the SDK builds those kinds. Plain declarations. */
package yads

import org.json.JSONObject

class x91

class ma1 {
    companion object {
        fun a(target: ma1, items: ArrayList<*>, json: JSONObject, listener: x91): Any? = null
    }
}
