/*
 * Lists seven named auth steps, from WELCOME through PASSWORD.
 */
package app.chat.ui;

public enum AuthStep {
    WELCOME, PHONE, CODE, LOGIN, SIGNUP, METHODS, PASSWORD
}
