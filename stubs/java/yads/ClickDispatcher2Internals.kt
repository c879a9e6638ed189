/** Yandex Mobile Ads internals (no public counterpart) that app.payment.ClickDispatcher2's variants 15 and up forward to; only the SDK builds those variants. Plain declarations that do nothing. */
package yads

import android.view.View
import android.widget.CheckBox

class ah0

class dh0

class du3 {
    companion object {
        @JvmStatic fun a(owner: du3, box: CheckBox, view: View) {}
    }
}

class pa_2 {
    companion object {
        @JvmStatic fun a(owner: pa_2, item: ah0, view: View) {}
    }
}

class v0_2 {
    companion object {
        @JvmStatic fun a(owner: v0_2, item: dh0, view: View) {}
    }
}
