/** Stand-ins for emoji2's edit-text integration internals (package-private there): only the members the bodies call. */
package emoji

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Watches an edit text's changes for emoji processing. */
class EditTextWatcher(val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}

/** The editable factory an edit text shares, installed once. */
class WatcherEditableFactory : Editable.Factory() {
    companion object {
        @JvmField val LOCK = Any()
        @JvmField var instance: Editable.Factory? = null
        @JvmField var changeWatcherClass: Class<*>? = null
    }
}
