package com.aigestudio.posack.util;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Click handler that resubmits the stored permissions with the original requestCode, whichever
 * button index arrives.
 */
final class PermissionRetryListener implements DialogInterface.OnClickListener {
    final Activity activity;
    /**
     * Holds only Strings, so the copy into String[] succeeds.
     */
    final ArrayList permissions;
    final int requestCode;

    PermissionRetryListener(Activity activity, ArrayList permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        android.support.v4.app.ActivityCompat.requestPermissions(
                activity,
                (String[]) permissions.toArray(new String[permissions.size()]),
                requestCode);
    }
}
