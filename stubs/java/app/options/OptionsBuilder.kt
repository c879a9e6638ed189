/** The options a dismissed session hands its callback (app.core3.DelegatingCallback ignores them), from a library not identified: a plain declaration. */
package app.options

abstract class OptionsBuilder
