/*
 * Holds a config deserializer and a logger; it has no behaviour.
 */
package app.payment

class ConfigLoader(
    val configDeserializer: ConfigDeserializer,
    val logger: Logger,
)
