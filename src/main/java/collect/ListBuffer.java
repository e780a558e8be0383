package collect;

import java.util.ArrayList;

/** A list being built: add in order, then build a read-only list of it. */
public final class ListBuffer extends ArrayList<Object> {
}
