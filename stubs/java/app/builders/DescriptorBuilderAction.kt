/** Stand-in: a library/SDK internal reached only by app.util3.DispatchingSupplier kinds the real library never runs here; only the called members. */
package app.builders

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DescriptorBuilderAction(val kind: Int, val target: Any?) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) = Unit
}
