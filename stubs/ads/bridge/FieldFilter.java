package ads.bridge;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The field filter that a configurator command sets up: flags, index, target class and types. */
public class FieldFilter {
    public int flags;
    public int indexFlags;
    public boolean booleanFlag;
    public int flagIndex;
    public Class targetClass;
    public Integer index = 0;
    public Boolean flagEnabled = true;
    public final List<Class> classes = new ArrayList<>();
}
