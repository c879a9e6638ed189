/** The settings store's error kinds (BackgroundTask kind 5's migration), internal to that library; a plain declaration. */
package reporting

enum class ErrorType { FILE_DATA_STORE_MIGRATION_ERROR, FILE_MIGRATION_ERROR }
