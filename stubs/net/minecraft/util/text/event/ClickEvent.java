// Stand-in for Minecraft 1.12.2's ClickEvent: carries its action and value.
package net.minecraft.util.text.event;

public class ClickEvent {
    public enum Action {
        OPEN_URL, RUN_COMMAND
    }

    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public Action func_150669_a() {
        return action;
    }

    public String func_150668_b() {
        return value;
    }
}
