// Stand-in: the BidMachine rendering SDK's repository callbacks (the SDK is not served): a load ends in
// onSuccess with its result or in onError. Called members only.
package io.bidmachine.rendering;

public interface Repository {
    interface ResultCallback<T> {
        void onSuccess(T result);

        void onError(io.bidmachine.rendering.model.Error error);
    }
}
