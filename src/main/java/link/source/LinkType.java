/*
 * Separates a default kind from a deep-link kind, with nothing else attached.
 */
package link.source;

public enum LinkType {
  DEFAULT,
  DEEP_LINK,
}
