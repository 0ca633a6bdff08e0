package com.quarolix.wadapplication.utils.pickPermission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quarolix.wadapplication.app.Constant;

/**
 * Asks for the storage permissions a text file pick needs, and opens the file picker once they
 * are granted.
 */
public class TextFilesRuntimePermission {
    private static final int TextFilesPermissionCODE = Constant.RequestCode.TEXT_FILES_REQUEST_CODE;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Activity context;
    private PickFiles pickFiles;

    public TextFilesRuntimePermission(Activity context) {
        this.context = context;
        pickFiles = new PickFiles(context);
    }

    /**
     * True when the permissions are already granted; otherwise requests them and returns false,
     * and onRequestPermission opens the picker once they are granted.
     */
    public boolean isRequestFilesPermissionGrantee() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, PERMISSIONS, TextFilesPermissionCODE);
                return false;
            }
        }
        return true;
    }

    /**
     * Acts only on this helper's request, and only when every permission was granted. The picker
     * answers under TEXT_FILES_REQUEST_RESULT_CODE, the code the screens hand to PickFiles.
     */
    public void onRequestPermission(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == TextFilesPermissionCODE && permissions.length > 0 && grantResults.length > 0) {
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            pickFiles.openAllTextFiles(Constant.RequestCode.TEXT_FILES_REQUEST_RESULT_CODE);
        }
    }
}
