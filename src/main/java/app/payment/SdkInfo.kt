package app.payment

/** Информация об SDK. */
internal data class SdkInfo(

    val name: SdkName = SdkName("ru.rustore.sdk:pay"),

    val type: SdkType,

    val version: SdkVersion = SdkVersion("11.1.0"),
)
