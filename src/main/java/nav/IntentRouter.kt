package nav

import android.app.Activity
import android.content.Intent
import dev.messenger.app.MainActivity

/** Where MainActivity's launching intents go before it reads their link and chat. */
object IntentRouter {
    /**
     * Makes [intent] the activity's current one (onNewIntent alone does not), so later reads of
     * `activity.intent` see the link or chat it was opened with. Text shared into the app
     * (ACTION_SEND) becomes the view model's shareDraft, which the next chat shown offers to send
     * (ChatContent's share sheet).
     */
    fun route(activity: Activity, intent: Intent?) {
        if (intent != null && intent !== activity.intent) activity.intent = intent
        if (intent?.action == Intent.ACTION_SEND) {
            intent.getStringExtra(Intent.EXTRA_TEXT)?.let { (activity as? MainActivity)?.viewModel?.shareDraft = it }
        }
    }
}
