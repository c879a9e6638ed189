package nav

import android.app.Activity
import android.content.Intent

/** Where MainActivity's launching intents go before it reads their link and chat. */
object IntentRouter {
    /**
     * Makes [intent] the activity's current one (onNewIntent alone does not), so later reads of
     * `activity.intent` see the link or chat it was opened with.
     */
    fun route(activity: Activity, intent: Intent?) {
        if (intent != null && intent !== activity.intent) activity.intent = intent
    }
}
