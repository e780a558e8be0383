package app.item;

/** The kind of a game row in the boost and recommend lists; each kind has its own view holder. */
public enum ItemType {
    TYPE_BOOST_GAME,
    TYPE_RECOMMEND_PODIUM_GAME,
    TYPE_RECOMMEND_NORMAL_GAME;

    /** The row type number that the list adapters register this kind's view holder under. */
    public int getKind() {
        return ordinal();
    }
}
