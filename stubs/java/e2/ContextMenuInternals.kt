/** foundation's text context-menu internals under obfuscated names (e2.g_2 the popup, e2.c_2 the menu data): no public counterpart, plain declarations. */
package e2

class g_2

class c_2
