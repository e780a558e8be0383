package enums;

/** A constant of one of the program's enums, as a switch mapping reads it: its name and position. */
public interface EnumEntry {
    String name();

    int ordinal();
}
