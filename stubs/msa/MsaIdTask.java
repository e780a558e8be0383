// Stand-in for the MSA device-identifier SDK's id task (the SDK is not served): reads the ids from the
// bound service off the main thread and tells the callback on it; with no service, both are null.
package msa;

import android.os.AsyncTask;

import deviceid.MsaIdInterface;

import identity.TaskCallback;

public class MsaIdTask extends AsyncTask<Void, Void, String[]> {
    public MsaIdInterface service;
    public TaskCallback callback;

    @Override
    protected String[] doInBackground(Void... voids) {
        if (service == null) {
            return new String[] {null, null};
        }
        return new String[] {service.getOaid(), service.getVaid()};
    }

    @Override
    protected void onPostExecute(String[] ids) {
        if (callback != null) {
            callback.onResult(ids[0], ids[1]);
        }
    }
}
