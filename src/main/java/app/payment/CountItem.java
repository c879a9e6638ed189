package app.payment;

/**
 * Implemented by DayCount2, MonthCount and YearCount, which differ only in their unit and are
 * never equal to each other.
 */
public interface CountItem {
    int getCount();
}
