/*
 * Enum of four message states, with no fields or behavior.
 */
package app.model;

public enum MessageStatus
{SENDING, SENT, READ, FAILED}
