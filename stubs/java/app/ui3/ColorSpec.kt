/** The app's theme colors (app.theme.AppColors) under the name app.ui3.ColorSpec the first commit's ComposeFunction reads them by. */
package app.ui3

typealias ColorSpec = app.theme.AppColors
