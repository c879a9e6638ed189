/** kotlinx.serialization's sealed-class serializer (e_2) and its descriptor block (d_2), whose descriptor app.ui.ActionRunner kind 21 builds (run only by the library): internal, plain declarations. */
package si

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

abstract class e_2

@Suppress("UNUSED_PARAMETER")
class d_2(val serializer: e_2, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder): Unit = throw UnsupportedOperationException("kotlinx.serialization internal")
}
