package com.quarolix.wadapplication.utils.pickPermission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;

/**
 * Asks for camera and storage permissions before a picture is picked, then lets the user take a
 * photo or choose one from the gallery through PickImage. The picked image comes back to the
 * activity's onActivityResult.
 */
public class RunTimePermission {
    private static final int ImagePermissionCODE = Constant.RequestCode.IMAGE_REQUEST_CODE;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Activity context;
    private PickImage pickImage;

    public RunTimePermission(Activity context) {
        this.context = context;
        pickImage = new PickImage(context);
    }

    /**
     * Shows the camera / gallery choice when every permission is granted; otherwise requests them,
     * and onRequestPermission shows the choice once they are granted.
     */
    public void selectImage() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, PERMISSIONS, ImagePermissionCODE);
                return;
            }
        }
        showPickerChoice(Constant.MediaPicker.IMAGE_PICKER.getMediaType());
    }

    /**
     * Acts only on this helper's request, and only when every permission was granted.
     */
    public void onRequestPermission(String mediaType, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == ImagePermissionCODE && permissions.length > 0 && grantResults.length > 0) {
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            showPickerChoice(mediaType);
        }
    }

    private void showPickerChoice(String mediaType) {
        String[] choices = {context.getString(R.string.take_photo), context.getString(R.string.choose_from_gallery)};
        new AlertDialog.Builder(context)
                .setItems(choices, (dialog, which) -> {
                    if (which == 0) {
                        pickImage.openCamera(mediaType);
                    } else {
                        pickImage.openGallery(mediaType);
                    }
                })
                .show();
    }
}
