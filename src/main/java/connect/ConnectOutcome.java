package connect;

/**
 * What one connect step of a plan gave: a follow-up plan to try first, or the failure; neither
 * means the step went through.
 */
public final class ConnectOutcome {
    public final ConnectPlan plan;
    public final ConnectPlan nextPlan;
    public final Throwable failure;

    public ConnectOutcome(ConnectPlan plan, ConnectPlan nextPlan, Throwable failure) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.failure = failure;
    }
}
