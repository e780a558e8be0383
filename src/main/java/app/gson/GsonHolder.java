package app.gson;

import com.google.gson.p;

/**
 * Holds one shared p instance, created once when this class is initialized.
 */
public abstract class GsonHolder {

    public static final p gson;

    static {
        p pVar = new p();

        gson = pVar;
    }
}
