package flags;

/**
 * Marker that viewholder.FrameViewHolder carries; it declares no members.
 */
public interface FlagSupplier {
}
