package app.messages

/**
 * How a message goes out: the composer's "Отправить без звука" and "Отправить, когда будет в
 * сети". Only [DEFAULT] is named in the tree (ChatActionHandler's bot command).
 */
data class SendOptions(val silent: Boolean = false, val whenOnline: Boolean = false) {
    companion object {
        @JvmField val DEFAULT = SendOptions()
    }
}
