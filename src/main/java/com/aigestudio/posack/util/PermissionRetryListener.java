/*
 * Dialog click listener that re-requests a stored list of permissions for a stored activity and
 * request code. AppUtils attaches it to the positive button of the permission explanation dialog.
 */
package com.aigestudio.posack.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

final class PermissionRetryListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final ArrayList<String> permissions;
    final int requestCode;

    PermissionRetryListener(Activity activity, ArrayList<String> permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(
                activity,
                permissions.toArray(new String[permissions.size()]),
                requestCode);
    }
}
