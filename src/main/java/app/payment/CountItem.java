/*
 * Limits count items to DayCount2, MonthCount and YearCount, each of which exposes its count
 * through getCount.
 */
package app.payment;

public sealed interface CountItem permits DayCount2, MonthCount, YearCount {
    int getCount();
}
