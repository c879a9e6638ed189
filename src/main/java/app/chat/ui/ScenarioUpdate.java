package app.chat.ui;

import app.outline.Outlines;
import dev.messenger.core.Keyword;
import dev.messenger.core.Scenario;
import dev.messenger.core.Step;

import java.util.Collection;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds a changed copy of scenario linked to step and passes it to onChange. The original
 * scenario is not modified.
 */
public final class ScenarioUpdate implements Function0 {
    public final int kind;
    public final Function1 onChange;
    public final Scenario scenario;
    public final Step step;

    public ScenarioUpdate(Function1 onChange, Scenario scenario, Step step, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.scenario = scenario;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Scenario current = this.scenario;
                    Map commands = current.getCommands();
                    // The number in the new key starts at commands.size() + 1; with 2 commands it is 3.
                    // If a key with that number already exists, the number is raised until the key is free.
                    int number = commands.size() + 1;
                    String key = Outlines.concatNumber(number, "cmd");
                    while (commands.containsKey(key)) {
                        key = Outlines.concatNumber(++number, "cmd");
                    }
                    String stepId = this.step.getId();
                    // Only the third argument, the new commands map, replaces the current value.
                    Scenario updated = current.copy(current.getStart(), current.getSteps(), MapsKt.plus(commands, new Pair(key, stepId)), current.getKeywords(), current.getFallback(), current.getInline());
                    this.onChange.invoke(updated);
                    break;
                }
            default:
                {
                    Scenario current = this.scenario;
                    // Only keywords changes. The keyword is appended
                    // without checking for an existing one, so repeated calls add duplicates.
                    Scenario updated = current.copy(current.getStart(), current.getSteps(), current.getCommands(),
                            CollectionsKt.plus((Collection) current.getKeywords(), new Keyword(ih.u_2.c, this.step.getId())), current.getFallback(), current.getInline());
                    this.onChange.invoke(updated);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
