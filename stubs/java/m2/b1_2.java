package m2;

/** The compiled switch map over the selection handle (app.ui.b1_2) that app.ui.ActionRunner kind 14 reads: Cursor 1, SelectionStart 2, SelectionEnd 3. */
public final class b1_2 {
    public static final int[] $SwitchMap$b2$b1_2 = new int[app.ui.b1_2.values().length];

    static {
        $SwitchMap$b2$b1_2[app.ui.b1_2.Cursor.ordinal()] = 1;
        $SwitchMap$b2$b1_2[app.ui.b1_2.SelectionStart.ordinal()] = 2;
        $SwitchMap$b2$b1_2[app.ui.b1_2.SelectionEnd.ordinal()] = 3;
    }
}
