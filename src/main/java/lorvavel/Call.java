package lorvavel;

/**
 * One request over the long link, made by newCall; it is run and cancelled by the transport.
 */
public interface Call {
}
