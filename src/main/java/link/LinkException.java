package link;

/**
 * A long link failed while carrying a request.
 */
public class LinkException extends Exception {
}
