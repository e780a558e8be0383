package node

/** Where the node selection dialog was opened from (reported as its banner source). */
enum class ChannelViewHolder { BOOSTER, RECOMMEND, DETAIL }
