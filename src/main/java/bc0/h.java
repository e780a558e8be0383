package bc0;

/** A type that ViewDisposerProvider implements; no caller names a member of it. */
public interface h {
}
