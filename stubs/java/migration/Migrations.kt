/** A settings store library's migrations (package migration), which app.service.LazyInstance passes on: a plain declaration. */
package migration

abstract class Migrations
