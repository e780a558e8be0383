/*
 * Listens for package add, remove and replace broadcasts and, for an added package not on the
 * booster game record list, refreshes the installed-app list. Instances built with a context and
 * listener act on events; the no-argument instance acts on none. The package name comes from the
 * scheme-specific part of the intent data URI, and the add and replace events are logged.
 */
package com.sysavik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.beacon.pack.d_2;

import app.soltezo.BoostGameBlackList;
import app.soltezo.BoosterManagerFactory;
import app.soltezo.InstallPhase;
import app.soltezo.InstalledPackageHolder;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SystemPackageEvent$Receiver extends BroadcastReceiver {
    public boolean isRegistered;
    // true for the instance created from the manifest; that instance ignores all events
    public final boolean isManifestRegistered;
    public Context context;
    /**
     * Must be non-null for instances that act on events; onReceive checks it and throws otherwise.
     */
    public BoosterManagerFactory listener;

    public SystemPackageEvent$Receiver() {
        this.isManifestRegistered = true;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null intent throws here before any action check.
        Intrinsics.checkNotNullParameter(intent, "intent");
        boolean equals = "android.intent.action.PACKAGE_ADDED".equals(intent.getAction());
        boolean manifestRegistered = this.isManifestRegistered;
        BoosterManagerFactory boosterManagerFactory = this.listener;
        String packageName = null;
        if (equals) {
            // The manifest instance falls through here and does nothing, since the other branches
            // are else-ifs.
            if (!manifestRegistered) {
                Intrinsics.checkNotNull(boosterManagerFactory);
                Uri data = intent.getData();
                if (data != null) {
                    // For a URI like package:com.example.app this yields com.example.app.
                    packageName = data.getSchemeSpecificPart();
                }
                d_2.u("onPackageAdded, ", packageName, InstalledPackageHolder.log, 4);
                ArrayList<String> recordGames = BoostGameBlackList.getRecordGames();
                // Only a non-empty name absent from the record list triggers a refresh; a null,
                // empty or listed name is just logged together with the list contents.
                if (packageName != null && packageName.length() != 0 && !recordGames.contains(packageName)) {
                    InstalledPackageHolder.refreshInstalledAppList(InstallPhase.appInstalled);
                    return;
                }
                InstalledPackageHolder.log.log(4, "onPackageAdded, " + packageName + ", in " + recordGames);
                return;
            }
        } else if ("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction())) {
            if (!manifestRegistered) {
                Intrinsics.checkNotNull(boosterManagerFactory);
                Uri data = intent.getData();
                if (data != null) {
                    data.getSchemeSpecificPart();
                }
                return;
            }
        } else if ("android.intent.action.PACKAGE_REPLACED".equals(intent.getAction()) && !manifestRegistered) {
            Intrinsics.checkNotNull(boosterManagerFactory);
            Uri data = intent.getData();
            if (data != null) {
                packageName = data.getSchemeSpecificPart();
            }
            d_2.u("onPackageRemoved, ", packageName, InstalledPackageHolder.log, 4);
        }
    }

    /**
     * Sets isManifestRegistered to false so onReceive acts on events; the listener must not be
     * null.
     */
    public SystemPackageEvent$Receiver(Context context, BoosterManagerFactory boosterManagerFactory) {
        this.isManifestRegistered = false;
        this.context = context;
        this.listener = boosterManagerFactory;
    }
}
