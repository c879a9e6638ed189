/*
 * Exception that carries a message and an integer error code.
 */
package app.chatlist

public class ApiException(
  code: String,
  message: String,
  public val errorCode: Int,
) : Exception(message)
