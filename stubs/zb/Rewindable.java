// Stand-in: a Glide data type the code's byte-buffer rewinder implements under the name zb.Rewindable;
// the code calls no member of it through this type.
package zb;

public interface Rewindable {
}
