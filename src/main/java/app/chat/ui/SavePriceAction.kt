package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "Сохранить" button of a channel's subscription price (GroupFormContent kind 2), as the first
 * commit's MonetizationScreens saves it: [saving] is on while the price (the field's text, 0 when
 * it is no whole number) goes to the server, then the channel's income is read again into [income]
 * so the form compares against the saved price.
 */
@Suppress("UNCHECKED_CAST")
class SavePriceAction(
    private val scope: CoroutineScope,
    private val saving: MutableState<*>,
    private val viewModel: MainViewModel,
    private val chatId: Long,
    private val context: Context,
    private val price: MutableState<String>,
    private val income: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        (saving as MutableState<Any?>).value = true
        scope.launch {
            viewModel.setChannelSubPrice(context, chatId, price.value.toIntOrNull() ?: 0)
            (income as MutableState<Any?>).value = viewModel.loadChannelIncome(chatId)
            (saving as MutableState<Any?>).value = false
        }
    }
}
