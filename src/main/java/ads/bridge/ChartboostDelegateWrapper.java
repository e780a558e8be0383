package ads.bridge;

/** The bridge's wrapper around the app's Chartboost delegate (ChartboostDelegateCheck asks whether it is set). */
public final class ChartboostDelegateWrapper {
    public final Object delegate;

    public ChartboostDelegateWrapper(Object delegate) {
        this.delegate = delegate;
    }
}
