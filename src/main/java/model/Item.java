package model;

/** A list item that carries one value (diag.report.DispatchLambda.itemValue reads it). */
public final class Item {
    public final Object value;

    public Item(Object value) {
        this.value = value;
    }
}
