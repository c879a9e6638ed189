/** Stand-in for the RuStore Pay SDK's public model value types (the SDK is not served by any registry). */
package ru.rustore.sdk.pay.model

import java.io.Serializable

data class PurchaseId(val value: String) : Serializable

data class InvoiceId(val value: String) : Serializable

data class OrderId(val value: String) : Serializable

data class ProductId(val value: String) : Serializable

data class Url(val value: String) : Serializable

data class Title(val value: String) : Serializable

data class Description(val value: String) : Serializable

data class AmountLabel(val value: String) : Serializable

data class PackageName(val value: String) : Serializable

data class AppUserEmail(val value: String) : Serializable

data class Price(val value: Int) : Serializable

data class Quantity(val value: Int) : Serializable
