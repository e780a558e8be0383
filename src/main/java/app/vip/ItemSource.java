/*
 * Supplies a raw List of items; element types are not checked.
 */
package app.vip;

import java.util.List;

public interface ItemSource {
    List getItems();
}
