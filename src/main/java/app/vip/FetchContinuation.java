package app.vip;

public final class FetchContinuation extends dc0.c_2 {
    public RecommendationState L$0;
    public wb0.r L$1;
    public int label;
    public final VIPStateRepository owner;
    public Object result;

    public FetchContinuation(VIPStateRepository vIPStateRepository, dc0.c_2 continuation) {
        super(continuation);
        this.owner = vIPStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so getRecommendation continues from the saved label instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRecommendation(null, this);
    }
}
