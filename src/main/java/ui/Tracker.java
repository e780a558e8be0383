package ui;

/** The measurement tracker: the service client its screen records go through. */
public class Tracker {
    private final ServiceClient serviceClient = new ServiceClient();

    public ServiceClient serviceClient() {
        return serviceClient;
    }
}
