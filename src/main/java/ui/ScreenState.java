package ui;

/** A screen as the measurement code records it: its name, class and id. */
public final class ScreenState {
    public final String name;
    public final String className;
    public final long id;

    public ScreenState(String name, String className, long id) {
        this.name = name;
        this.className = className;
        this.id = id;
    }
}
