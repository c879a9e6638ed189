/*
 * Distinguishes four sources as plain constants, with no fields or behaviour.
 */
package link.source;

public enum LinkSource {
  MANIFEST,
  DEFAULT_SDK,
  PAYLOAD,
  STUB,
}
