package app.payment

/**
 * Holds four read-only providers: app signature, package name, SDK theme and device ID.
 */
public class PaymentDependencies2(
    public val appSignatureRepository: AppSignatureHolder,
    public val currentPackageNameRepository: ContextHolder2,
    public val sdkThemeRepository: SdkThemeRepository,
    public val deviceIdProvider: DeviceIdProvider
)
