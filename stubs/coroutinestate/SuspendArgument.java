package coroutinestate;

/** Stand-in for a suspended argument holder of the BidMachine SDK's task runner (SuspendArgument; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class SuspendArgument {
}
