/*
 * Returns the current theme, read again from its data source on each call.
 */
package app.payment

import ru.rustore.sdk.pay.model.SdkTheme

class SdkThemeRepository(
    val dataSource: CodeOptions
) {
    
    fun getTheme(): SdkTheme = dataSource.currentTheme.get()
}
