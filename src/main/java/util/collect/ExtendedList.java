package util.collect;

import java.util.List;

import network.config.FlagSupplier;

/**
 * Raw List that also implements FlagSupplier, so one object serves as both.
 */
public interface ExtendedList extends List, FlagSupplier {

}
