// Stand-in for a component of the Play services measurement engine (play-services-measurement is not
// served): its Storage, reached through AppComponents; no member of it is called.
package app.referrer;

public class Storage {
}
