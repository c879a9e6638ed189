/** SQLDelight's transacter interface (d_2) and the transaction-with-return scope a block runs in (e_2), under the obfuscated names app.core.PlayerBase's transacter kinds use: plain declarations. */
package xa

interface d_2

class e_2
