/*
 * Passes a picked value to callback and then clears the search text through setSearchText. Kinds
 * 0, 1 and 2 cast the value to Uri and pass it along with params.a.d from the text-field state.
 * Every other kind casts the value to String and passes an empty list. A null or wrongly typed
 * value makes the cast throw before callback runs.
 */
package app.chat.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import t4.d
import y4.a

class UriCommandHandler(

    val callback: (Any?, Any?) -> Unit,

    val state: MutableState<TextFieldValue>,

    val errorState: MutableState<Any?>,

    val kind: Int

) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        when (kind) {

            0, 1, 2 -> {

                val uri = value as Uri

                val params = state.value as y4.y_2

                val inputText = params.a.d

                callback.invoke(uri, inputText)

                setSearchText(state, errorState, "")

            }

            else -> {

                val text = value as String

                val emptyList = emptyList<Any?>()

                callback.invoke(text, emptyList)

                setSearchText(state, errorState, "")

            }

        }

    }

}
