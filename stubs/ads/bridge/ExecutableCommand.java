package ads.bridge;

import java.util.ArrayList;

import core.TimeGate;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. A script command that runs a named call with its arguments. */
public interface ExecutableCommand {
    Object execute(AdSession session, String name, ArrayList args, TimeGate controller, Config2 delegate);
}
