package app.payment

/** Информация об SDK. */
internal data class SdkInfo(

    val name: SdkName = SdkName("ru.rustore.sdk:pay"),

    val type: SdkType,

    val version: SdkVersion = SdkVersion("11.1.0"),
) {
    /** DeepLinkResolver's form, from a hash: another SDK class that got this name; its body is not in the tree. */
    @Suppress("UNUSED_PARAMETER")
    constructor(hash: String) : this(type = throw UnsupportedOperationException("the pay SDK's deep links run only with a pay client"))
}
