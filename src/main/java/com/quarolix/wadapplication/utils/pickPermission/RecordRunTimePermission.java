/*
 * Gates audio recording behind the RECORD_AUDIO permission and the external storage read and write
 * permissions, asking for whichever are missing. startRecording begins recording at once when all
 * three are already held. Otherwise the host must pass the permission result into
 * onRequestPermission, which starts recording only when every grant succeeded. Both paths cast the
 * stored Activity to ParentActivity.
 */
package com.quarolix.wadapplication.utils.pickPermission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;

/**
 * Asks for microphone and storage permissions and starts recording once they are granted.
 */
public class RecordRunTimePermission {
    private static final String TAG = "xxx";
    /**
     * onRequestPermission ignores any result whose request code differs from this one.
     */
    private static final int RecordPermissionCODE = Constant.RequestCode.RECORD_AUDIO_REQUEST_CODE;
    private Activity context;
    /**
     * Each instance has its own RecordPlayer, but the recorder inside it is static and therefore
     * shared.
     */
    RecordPlayer recordPlayer ;

    private Fragment fragment;

    public RecordRunTimePermission(Activity context) {
        this.context = context;
        recordPlayer = new RecordPlayer(context);
    }

    public RecordRunTimePermission(Activity context , Fragment fragment) {
        this.fragment=fragment ;
        this.context = context;
        recordPlayer = new RecordPlayer(context);
    }


    /**
     * Returns true only when all three permissions are held. Otherwise it asks for them and
     * returns false at once; because ActivityCompat.requestPermissions is called on the Activity,
     * the answer later arrives at the Activity's onRequestPermissionsResult.
     */
    public boolean requestPermissionForRecordAudio() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // The explanatory dialog appears only when the rationale flag is set for all three
            // permissions; if any one lacks it, the system prompt is requested directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.RECORD_AUDIO)&&
                    ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("permission needed");
                alert.setMessage("please approve permission to make app access photos");
                alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is made only when the user taps ok, so cancelling the dialog
                        // asks for nothing.
                        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.RECORD_AUDIO},
                                RecordPermissionCODE);
                    }
                });
                AlertDialog dialog = alert.create();
                dialog.show();
            } else {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                        RecordPermissionCODE);
            }
            return false;
        }
        return true;
    }

    /**
     * Starts recording once every requested permission has been granted.
     */

    public void onRequestPermission(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == RecordPermissionCODE) {
            // A cancelled request delivers empty arrays, which this check ignores.
            if (permissions.length > 0 && grantResults.length > 0) {
                boolean hasPermission = true;
                // Example: grantResults of GRANTED, DENIED, GRANTED leaves hasPermission false, so
                // recording does not start.
                for (int g : grantResults) {
                    if (g != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                    }
                }

                if (hasPermission) {
                    // Throws ClassCastException if the Activity given to the constructor is not a
                    // ParentActivity.
                    recordPlayer.startRecording((ParentActivity) context);
                }
            }
        }

    }

    /**
     * When permissions are already granted, no request is made and recording starts here;
     * otherwise it starts once the grant result arrives.
     */
    public void startRecording(){
        if (requestPermissionForRecordAudio()) {
            recordPlayer.startRecording((ParentActivity) context);
        }
    }

}
