package booster;

import enums.EnumEntry;

/** The kind of booster a switch over BoosterSwitchMapping maps; DEFAULT is the one it names. */
public enum BoosterKind implements EnumEntry {
    DEFAULT
}
