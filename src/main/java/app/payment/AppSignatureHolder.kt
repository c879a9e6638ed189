package app.payment

/**
 * Wraps the signature factory in one read-only property.
 */
internal class AppSignatureHolder(val appSignatureFactory: AppSignatureFactory)
