package app.vip;

public final class RetryContinuation extends dc0.c_2 {
    public int label;
    public final MemberApi owner;
    public Object result;

    public RetryContinuation(MemberApi memberApi, bc0.d_2 continuation) {
        super(continuation);
        this.owner = memberApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so fetchRecommendation continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRecommendation(0L, this);
    }
}
