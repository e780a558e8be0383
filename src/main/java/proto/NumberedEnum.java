package proto;

/**
 * A wire enum whose constants carry an explicit number (messaging's enums implement it).
 */
public interface NumberedEnum {
    int getNumber();
}
