package com.obsator.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A plain Application: the test needs only Parcel, not the app's start.
@Config(application = Application.class)
public class ConnectFailureReasonTest {
    private static ConnectFailureReason throughParcel(ConnectFailureReason reason) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(reason, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(ConnectFailureReason.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void reasonTravelsInAParcelAndKeepsItsReportNames() {
        ConnectFailureReason error = throughParcel(new ConnectFailureReason.ConnectError(1116));
        assertEquals(new ConnectFailureReason.ConnectError(1116), error);
        assertEquals("ConnectError-1116", error.string());
        assertEquals("ConnectError_1116", error.toReport());
        assertEquals(1116, error.getSubErrorCode());

        ConnectFailureReason rejected = throughParcel(new ConnectFailureReason.RejectVpnPermission(0));
        assertEquals("RejectVpnPermission-0", rejected.string());
        assertEquals("ConnectError_0", rejected.toReport());

        ConnectFailureReason noPermission = throughParcel(ConnectFailureReason.NoVpnPermission.INSTANCE);
        assertSame(ConnectFailureReason.NoVpnPermission.INSTANCE, noPermission);
        assertEquals("NoVpnPermission", noPermission.string());
        assertEquals(0, noPermission.getSubErrorCode());
        assertEquals("NetWordFail", ConnectFailureReason.NetWorkFail.INSTANCE.toReport());
    }
}
