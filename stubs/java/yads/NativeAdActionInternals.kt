/** Yandex Mobile Ads internals (no public counterpart; the SDK is not in this build) that app.chat.ui.NativeAdAction's kinds 2 to 5 forward to; only the SDK builds those kinds. Plain declarations. */
package yads

class AdsResult
class AdsContext
class ButtonState

class AdsCombiner {
    companion object {
        @JvmStatic fun combine(owner: AdsCombiner, first: AdsResult?, second: AdsResult?): Any? = Unit
    }
}

class AdsSelector {
    companion object {
        @JvmStatic fun select(owner: AdsSelector, context: AdsContext?, flag: Boolean): Any? = Unit
    }
}

class ListMerger {
    companion object {
        @JvmStatic fun merge(owner: ListMerger, first: List<*>?, second: List<*>?): Any? = Unit
    }
}

class ButtonBinder {
    companion object {
        @JvmStatic fun bind(state: ButtonState, error: Exception?, onClick: Function0<*>?): Any? = Unit
    }
}
