package monitor;

/**
 * The floating action button's helper that NsCompositeAdapter's (button, helper) constructor holds;
 * no caller reads a member of it.
 */
public class FabHelper {
}
