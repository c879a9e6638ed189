/*
 * Holds a bank app's display name, logo URL, package name and bank schema.
 */
package app.payment

import ru.rustore.sdk.pay.model.PackageName
import ru.rustore.sdk.pay.model.Url

data class BankApp(
    val name: AppName,
    val logoUrl: Url,
    val packageName: PackageName,
    val schema: BankSchema,
)
