package app.chat.ui;

import dev.messenger.core.Scenario;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScenarioAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Scenario scenario;
    public final String text;

    public ScenarioAction(int kind, Scenario scenario, String text, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.scenario = scenario;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Kind 0 makes the step named by text the start. Any other kind takes the command named by
        // text out of the commands map (BotScreenLambda's commandRemoveCallback).
        switch (this.kind) {
            case 0:
                Function1 function12 = this.callback;
                // Only the first parameter, start, changes.
                Scenario scenario12 = this.scenario.copy(this.text, this.scenario.getSteps(), this.scenario.getCommands(), this.scenario.getKeywords(), this.scenario.getFallback(), this.scenario.getInline());
                function12.invoke(scenario12);
                return Unit.INSTANCE;
            default:
                Function1 function1 = this.callback;
                Map comments = this.scenario.getCommands();
                // Only the third parameter, commands, changes.
                Scenario scenario = this.scenario.copy(this.scenario.getStart(), this.scenario.getSteps(), MapsKt.minus(comments, this.text), this.scenario.getKeywords(), this.scenario.getFallback(), this.scenario.getInline());
                function1.invoke(scenario);
                return Unit.INSTANCE;
        }
    }
}
