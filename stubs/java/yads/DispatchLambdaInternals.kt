/**
 * Yandex Mobile Ads internals (no public counterpart) that app.ui.DispatchLambda's kinds 16 to 25
 * forward to; only the SDK builds those kinds. Plain declarations that do nothing.
 */
package yads

import android.content.Context
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ar1
class e12
class g91
class i4_2
class lb1
class q1_2
class qf1
class tk1
class u71

class p1_2 {
    companion object {
        @JvmStatic fun a(context: Context, source: i4_2, holder: ge4, config: d9_2, owner: q1_2, event: e12) {}
    }
}

class t85 {
    companion object {
        @JvmStatic fun a(ref: Ref.ObjectRef<Any?>, queue: bq0, key: String, owner: t85, assets: yt, value: Any?) {}
    }
}

class tx0 {
    companion object {
        @JvmStatic fun a(owner: tx0, view: View, queue: bq0, binder: nx0, holder: wz1, event: ar1) {}
    }
}

class v15 {
    companion object {
        @JvmStatic fun a(view: TextView, first: sz1, second: sz1, third: sz1, holder: wz1, json: JSONObject) {}
    }
}

class z71 {
    companion object {
        @JvmStatic fun a(source: u71, holder: wz1, config: g91, owner: z71, assets: yt, value: Any?) {}
        @JvmStatic fun a(owner: z71, items: ArrayList<*>, config: g91, queue: bq0, holder: wz1, index: Int) {}
        @JvmStatic fun a(items: List<*>, listener: (Any?) -> Any?, holder: wz1, owner: z71, assets: yt, value: Any?) {}
        @JvmStatic fun a(owner: z71, config: g91, assets: yt, first: u71, second: u71, index: Int) {}
        @JvmStatic fun a(owner: z71, config: g91, first: sz1, holder: wz1, second: sz1, value: Any?) {}
        /** app.ui.LambdaDispatcher2's last kind. */ @JvmStatic fun a(source: u71, holder: wz1, config: g91, owner: z71, value: Any?): Any? = null
    }
}
