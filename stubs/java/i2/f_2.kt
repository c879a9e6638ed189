/** foundation's context-menu state under the obfuscated name i2.f_2 (ReferenceInvoker 26, which only the library runs): a plain declaration. */
package i2

class f_2
