/** Compose runtime's internal RecomposeScopeImpl (no public counterpart) under its obfuscated name; app.media.MultiLambda's runtime kinds only cast to it. */
package ki

abstract class w_2
