package app.media

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A settings switch as StateSetterAction sets it (`state.value = on`): a Compose state that also
 * keeps each new value under [key] in the "settings" preferences, where the push code reads it.
 */
class PrefSwitch(
    private val prefs: SharedPreferences,
    private val key: String,
    default: Boolean,
    private val state: MutableState<Boolean> = mutableStateOf(prefs.getBoolean(key, default)),
) : MutableState<Boolean> by state {
    override var value: Boolean
        get() = state.value
        set(on) {
            state.value = on
            prefs.edit().putBoolean(key, on).apply()
        }

    override fun component2(): (Boolean) -> Unit = { value = it }
}
