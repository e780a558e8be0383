/*
 * Takes a command name and argument list and updates one FieldFilter held in config. Setter-style
 * commands return this so calls can be chained, and one command returns the FieldFilter itself to
 * end the chain. Another command resets every field to its starting value. A name that matches no
 * command is passed to c0 with the session and delegate and gives null. Any exception is logged
 * under the session id with the command name and also gives null.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import core.TimeGate;

import java.util.ArrayList;

public final class AdRequestConfigurator extends BaseCommand implements ExecutableCommand {

    public static final String ADD_TYPE_KEY = StringFog.decrypt("", "");

    public static final String SET_FLAG_KEY = StringFog.decrypt("", "");

    public static final String SET_INDEX_KEY = StringFog.decrypt("", "");

    public static final String SET_CLASS_KEY = StringFog.decrypt("", "");

    /**
     * Every command on one configurator changes this same instance in place, so values persist
     * between calls until the reset branch restores them.
     */
    public final FieldFilter config = new FieldFilter();

    public AdRequestConfigurator() {
        super(14);
    }

    @Override
    public final Object execute(AdSession session, String name, ArrayList args, TimeGate controller, Config2 delegate) {
        try {
            FieldFilter config = this.config;
            // Switches on name.hashCode() first and then confirms with equals, so a different name
            // that shares a hash cannot run a branch. A name that fails every check falls through
            // to the unmatched-name handling after the switch.
            switch (name.hashCode()) {
                case -1347544616:
                    if (name.equals(SET_FLAG_KEY)) {
                        // An exception from argument lookup, casting or unboxing in any branch
                        // lands in the catch below, and the caller gets null.
                        config.flagEnabled = (Boolean) ResultCallback.getArg(args, 0, Boolean.class);
                        return this;
                    }
                    break;
                case -923635536:
                    if (name.equals(SET_CLASS_KEY)) {
                        config.targetClass = (Class) ResultCallback.getArg(args, 0, Class.class);
                        return this;
                    }
                    break;
                case -216533736:
                    if (name.equals(SET_INDEX_KEY)) {
                        config.index = (Integer) ResultCallback.getArg(args, 0, Integer.class);
                        return this;
                    }
                    break;
                case 94094958:
                    if (name.equals(StringFog.decrypt("", ""))) {
                        // Returns the filter rather than this, so the caller receives the
                        // configured FieldFilter.
                        return config;
                    }
                    break;
                case 108404047:
                    if (name.equals(StringFog.decrypt("", ""))) {
                        // Restores the starting state. flagEnabled goes back to true, not false.
                        // classes is cleared in place, so anything still holding that collection
                        // sees it empty.
                        config.flags = 0;
                        config.indexFlags = 0;
                        config.booleanFlag = false;
                        config.flagIndex = 0;
                        config.targetClass = null;
                        config.index = 0;
                        config.flagEnabled = true;
                        config.classes.clear();
                        return this;
                    }
                    break;
                case 387034026:
                    if (name.equals(StringFog.decrypt("", ""))) {
                        boolean flag = ((Boolean) ResultCallback.getArg(args, 0, Boolean.class)).booleanValue();
                        // The second argument is optional. With args [true], booleanFlag becomes
                        // true and flagIndex becomes -1. With args [true, 3], flagIndex becomes 3.
                        int intValue = args.size() > 1 ? ((Integer) ResultCallback.getArg(args, 1, Integer.class)).intValue() : -1;
                        config.booleanFlag = flag;
                        config.flagIndex = intValue;
                        return this;
                    }
                    break;
                case 391966482:
                    if (name.equals(StringFog.decrypt("", ""))) {
                        // ORs the new bits into the existing mask instead of replacing it, so
                        // values accumulate: 0b001 then 0b100 leaves 0b101. Only the reset branch
                        // sets the mask back to 0.
                        config.flags = ((Integer) ResultCallback.getArg(args, 0, Integer.class)).intValue() | config.flags;
                        return this;
                    }
                    break;
                case 1067445448:
                    if (name.equals(ADD_TYPE_KEY)) {
                        Class clazz = (Class) ResultCallback.getArg(args, 0, Class.class);
                        // Adds to the class collection, and entries build up across calls until
                        // the reset branch clears them.
                        config.classes.add(clazz);
                        return this;
                    }
                    break;
                case 1423210564:
                    if (name.equals(StringFog.decrypt("", ""))) {
                        // Accumulates by OR in the same way as flags, so separate calls add bits
                        // and never remove them.
                        config.indexFlags = ((Integer) ResultCallback.getArg(args, 0, Integer.class)).intValue() | config.indexFlags;
                        return this;
                    }
                    break;
            }
            // Reached only when no branch matched and returned. The name, session and delegate go
            // to c0, and null is returned.
            new com.ironsource.adqualitysdk.sdk.i.c0(session, delegate, StringFog.decrypt("", ""), name).e(session.getSessionId());
            return null;
        } catch (Exception e) {
            // The name is included in the logged message so the failing command can be identified.
            // The exception is swallowed, so callers see null instead of a throw.
            String sessionId = session.getSessionId();
            StringBuilder builder = new StringBuilder();
            ResultCallback.appendParts("", "", name, builder);
            ErrorLogger.log(sessionId, ResultCallback.buildMessage(builder, "", ""), e, null);
            return null;
        }
    }
}
