/** A settings store library's serializer (package serialization), which app.service.LazyInstance passes on: a plain declaration. */
package serialization

abstract class ModelSerializer
