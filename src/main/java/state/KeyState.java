package state;

/** A key's state: consumed once used, disabled when switched off. */
public class KeyState {
    public boolean consumed;
    public boolean disabled;
}
