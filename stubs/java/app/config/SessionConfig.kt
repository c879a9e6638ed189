/** CameraX's session configuration as app.core3.DelegatingCallback's getDefaultConfig names it (always null there): a plain declaration. */
package app.config

abstract class SessionConfig
