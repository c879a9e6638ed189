/** Media3 player events under obfuscated names (package f7) app.core.MultiCallback hands a player listener (b0_2, v0_2 and d0_2; which public event each is, the code does not show): plain declarations. */
package f7

abstract class b0_2

abstract class v0_2

abstract class d0_2
