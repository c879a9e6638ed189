/*
 * Common interface for view states; ActiveState, ProcessingState and ErrorState implement it.
 */
package app.payment;

public interface ViewState {
}
