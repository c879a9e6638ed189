/*
 * Holds four keyboard settings, each an explicit value or an unset marker, and builds a y4.l_2
 * with the markers replaced by concrete values. The markers are -1 for capitalization and
 * imeAction, null for autoCorrectEnabled and 0 for keyboardType; equals and hashCode compare the
 * stored markers, not the resolved values.
 */
package app.ui

class KeyboardOptions {

    // Each set bit in defaults makes the matching option take its default value
    constructor(capitalization: Int, keyboardType: Int, imeAction: Int, defaults: Int) {
        this.capitalization = if ((defaults and 1) != 0) -1 else capitalization
        // With bit 2 clear the value is false, so this constructor never stores true.
        this.autoCorrectEnabled = if ((defaults and 2) != 0) null else false
        this.keyboardType = if ((defaults and 4) != 0) 0 else keyboardType
        this.imeAction = if ((defaults and 8) != 0) -1 else imeAction
    }

    /**
     * Example: the companion e resolves to capitalization 0, autocorrect true, keyboard type 1 and
     * ime action 1, with singleLine passed through.
     */
    fun a(singleLine: Boolean): y4.l_2 {
        val resultSink = y4.l_2(
            singleLine,
            if (this.capitalization == -1) {
                0
            } else {
                this.capitalization
            },
            this.autoCorrectEnabled ?: true,
            if (this.keyboardType == 0) {
                1
            } else {
                this.keyboardType
            },
            if (this.imeAction == -1) {
                1
            } else {
                this.imeAction
            },
            a5.c_2.e
        )
        return resultSink
    }

    override fun equals(other: Any?): Boolean {
        if (other !is KeyboardOptions) {
            return false
        }
        return if (this.capitalization == other.capitalization && this.autoCorrectEnabled == other.autoCorrectEnabled && this.keyboardType == other.keyboardType) this.imeAction == other.imeAction else false
    }

    override fun hashCode(): Int {
        var hc = this.capitalization.hashCode() * 31
        val autoCorrect = this.autoCorrectEnabled
        val autoCorrectHashCode = if (autoCorrect == null) 0 else autoCorrect.hashCode()

        // A null autocorrect hashes as 0, and the running hash is then folded with keyboardType
        // and imeAction through l2.l_2.b.
        val keyboardTypeHashCode = l2.l_2.b(
            this.keyboardType,
            (hc + autoCorrectHashCode) * 31,
            31
        )

        hc = l2.l_2.b(
            this.imeAction,
            keyboardTypeHashCode,
            29791
        )

        return hc
    }

    override fun toString(): String {
        // The last three fields named in the text are fixed words, not stored values.
        return "KeyboardOptions(capitalization=" + y4.m_2.a(this.capitalization) + ", autoCorrectEnabled=" + this.autoCorrectEnabled + ", keyboardType=" + y4.n_2.a(this.keyboardType) + ", imeAction=" + y4.k.a(this.imeAction) + ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)"
    }

    @JvmField
    val capitalization: Int

    @JvmField
    val autoCorrectEnabled: Boolean?

    @JvmField
    val keyboardType: Int

    @JvmField
    val imeAction: Int

    companion object {
        /**
         * 127 sets every default bit the constructor reads, so all four options are unset.
         */
        @JvmField
        val e: KeyboardOptions = KeyboardOptions(
            0,
            0,
            0,
            127
        )
    }
}
