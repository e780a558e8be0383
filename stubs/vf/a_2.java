// Stand-in: the crash-report SDK's upload listener (Bugly's upload callbacks: onUploadStart,
// onUploadEnd) under the minified name vf.a_2 that the code implements.
package vf;

public interface a_2 {
    void onUploadStart(int requestKey);

    void onUploadEnd(String result, int requestKey, boolean success);
}
