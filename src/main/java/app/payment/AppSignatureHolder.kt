/*
 * Wraps a single AppSignatureFactory in one read-only property.
 */
package app.payment

class AppSignatureHolder(val appSignatureFactory: AppSignatureFactory)
