package lazygrid;

/** Stand-in for the ad-quality SDK's session worker (not rebuilt); the SDK's state holder only keeps a reference. */
public class GridWorker {
}
