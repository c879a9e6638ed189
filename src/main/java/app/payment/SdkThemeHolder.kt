/*
 * Wraps one SdkThemeRepository in a read-only property.
 */
package app.payment

internal class SdkThemeHolder(
    val sdkThemeRepository: SdkThemeRepository,
)
