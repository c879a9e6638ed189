package bb

/**
 * AttachmentPicker's picker results (the decompiled lambda's [kind] 11 photos, 12 videos, 13 a
 * file): what the system picker gave back, handed to the caller's [callback]; a cancelled pick
 * (nothing, or an empty list) is not handed on.
 */
class f_2(val kind: Int, private val callback: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result != null && (result as? List<*>)?.isEmpty() != true) callback(result)
    }
}
