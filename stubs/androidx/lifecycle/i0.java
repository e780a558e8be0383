// Stands in for lifecycle's MutableLiveData under the minified name the code calls (the served
// lifecycle-livedata 2.5.1 has no such name): j = postValue.
package androidx.lifecycle;

public class i0 extends MutableLiveData<Object> {
    public i0() {
    }

    public i0(Object value) {
        super(value);
    }

    public void j(Object value) {
        postValue(value);
    }
}
