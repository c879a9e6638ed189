/** Compose foundation's internal lazy grid interval content (no public counterpart), which ConfirmAction's kind 19 reads and hands on. */
package x1

class h_2
