package app.chat.ui;

import dev.messenger.core.Scenario;
import kotlin.Unit;
import ih.ConfigMaps;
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
        // Kind 0 replaces the scenario's first property with text. Any other kind stores text into
        // its comments map through ConfigMaps.withText.
        switch (this.kind) {
            case 0:
                Function1 function12 = this.callback;
                // Mask 62 (0b111110) defaults every parameter except the first, so only text
                // changes.
                Scenario scenario12 = Scenario.copy$default(this.scenario, this.text, null, null, null, null, null, 62);
                function12.invoke(scenario12);
                return Unit.INSTANCE;
            default:
                Function1 function1 = this.callback;
                Map comments = this.scenario.comments;
                // Mask 59 (0b111011) defaults every parameter except the third, so only comments
                // changes.
                Scenario scenario = Scenario.copy$default(this.scenario, null, null, ConfigMaps.withText(this.text, comments), null, null, null, 59);
                function1.invoke(scenario);
                return Unit.INSTANCE;
        }
    }
}
