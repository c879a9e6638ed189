/**
 * Material3's internal TypographyKeyTokens under the made-up name typography.TypographyToken, as its
 * AlertDialog body (app.ui4.PairedSlotContent) names them: the title (Leading, HeadlineSmall), the text
 * (Trailing, BodyMedium) and the buttons (Body, LabelLarge). No public counterpart: a plain declaration
 * with the entries called.
 */
package typography

enum class TypographyToken { Leading, Trailing, Body }
