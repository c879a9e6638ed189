/** The tag app.context.EntryKey keys with, a plain declaration (see db.Hasher). */
package tag

class Tag
