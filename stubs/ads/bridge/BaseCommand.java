package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. A script command of the call table, by its kind. */
public class BaseCommand {
    public final int kind;

    public BaseCommand(int kind) {
        this.kind = kind;
    }
}
