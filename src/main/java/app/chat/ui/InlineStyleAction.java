/*
 * Applies one of eight inline text styles by calling BoostSection.emitCard with a style tag. The
 * constructor captures a Function1 callback, a text, a list, and a start and end index. invoke
 * picks the tag from the style selector and hands the captured values through unchanged.
 */
package app.chat.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InlineStyleAction implements Function0 {
    public final int style;
    public final Function1 onApply;
    public final String text;
    public final List items;
    public final int start;
    public final int end;

    /**
     * The selector is the last parameter, and start and end come from the fourth and fifth
     * arguments; no range check is made here.
     */
    public InlineStyleAction(Function1 function1, String str, List list, int i, int i2, int i3) {
        this.style = i3;
        this.onApply = function1;
        this.text = str;
        this.items = list;
        this.start = i;
        this.end = i2;
    }

    /**
     * Mapping: 0 italic, 1 underline, 2 strike, 3 spoiler, 4 code, 5 quote, 6 mark; every branch
     * returns Unit.INSTANCE after one emitCard call.
     */
    @Override
    public final Object invoke() {
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        switch (this.style) {
            case 0:
                String str8 = this.text;
                str = "italic";
                BoostSection.emitCard(this.onApply, str8, this.items, this.start, this.end, str);
                return Unit.INSTANCE;
            case 1:
                String str9 = this.text;
                str2 = "underline";
                BoostSection.emitCard(this.onApply, str9, this.items, this.start, this.end, str2);
                return Unit.INSTANCE;
            case 2:
                String str10 = this.text;
                str3 = "strike";
                BoostSection.emitCard(this.onApply, str10, this.items, this.start, this.end, str3);
                return Unit.INSTANCE;
            case 3:
                String str11 = this.text;
                str4 = "spoiler";
                BoostSection.emitCard(this.onApply, str11, this.items, this.start, this.end, str4);
                return Unit.INSTANCE;
            case 4:
                String str12 = this.text;
                str5 = "code";
                BoostSection.emitCard(this.onApply, str12, this.items, this.start, this.end, str5);
                return Unit.INSTANCE;
            case 5:
                String str13 = this.text;
                str6 = "quote";
                BoostSection.emitCard(this.onApply, str13, this.items, this.start, this.end, str6);
                return Unit.INSTANCE;
            case 6:
                String str14 = this.text;
                str7 = "mark";
                BoostSection.emitCard(this.onApply, str14, this.items, this.start, this.end, str7);
                return Unit.INSTANCE;
            // Any other selector, such as 7 or -1, applies bold, passed as a literal rather than
            // through a local.
            default:
                String str15 = this.text;
                BoostSection.emitCard(this.onApply, str15, this.items, this.start, this.end, "bold");
                return Unit.INSTANCE;
        }
    }
}
