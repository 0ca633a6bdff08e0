/*
 * Records microphone audio to 3GP files and plays recordings back, reporting to the host Activity
 * through two callback interfaces. mRecorder and mPlayer are static, so every instance shares one
 * recorder and one player. startRecording has to come before stopRecording, and stopPlaying
 * releases whatever player startPlayingRecord created last. A finished recording reaches the host
 * as a file path plus an OkHttp RequestBody, and the end of playback is reported together with the
 * caller's list position.
 */
package com.quarolix.wadapplication.utils.pickPermission;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.quarolix.wadapplication.base.ParentActivity;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecordPlayer {
    private static final String TAG = "xxx";
    private Activity context;
    /**
     * Static, so a new startRecording replaces the recorder for every instance, and stopRecording
     * acts on whichever recorder is current.
     */
    private static MediaRecorder mRecorder;
    private static MediaPlayer mPlayer;
    /**
     * Path of the most recent recording started by this instance.
     */
    private String fileName;
    private Runnable runnable;

    /**
     * Called when playback completes, with true and the position that was passed to
     * startPlayingRecord.
     */
    public interface StopEndPlayingCallBack {
         void endPlayingCallBack(boolean stopPlaying ,int position);
    }
    public interface StopRecordingCallBack {
        void recordCallBack(String fileName, RequestBody requestFile);
    }


    private Handler handler;
    public RecordPlayer(Activity context) {
        this.context=context;
    }


    /**
     * Example: at 12345 ms the output file is the external storage root plus /Chat
     * App/Audios/12345.3gp. Returns that path on success and null if prepare or start fails.
     */
    public String  startRecording(ParentActivity activity)  {

        Log.e(TAG,"start Recording");
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // MediaRecorder needs the audio source and then the output format set before the output
        // file and encoder; prepare and start come last.
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        File root= Environment.getExternalStorageDirectory();


        File myDir=new File(root.getAbsolutePath()+"/Chat App/Audios");

        if (!myDir.exists()){
            // mkdirs also creates any missing parent folders, such as Chat App.
            myDir.mkdirs();
        }
        fileName=root.getAbsolutePath()+"/Chat App/Audios/"+ String.valueOf(System.currentTimeMillis()+".3gp");

        Log.d(TAG,fileName);
        mRecorder.setOutputFile(fileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // A failed prepare or start frees the recorder and returns no file name.
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG,"start record exception : "+e.getMessage());
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            return null;
        }

        return fileName;
    }

    /**
     * stop throws when nothing was recorded, and that is caught. The recorder is released and
     * cleared either way, and the callback still runs with the given fileName.
     */
    public void  stopRecording(Activity activity,String fileName)  {
        if (mRecorder==null){
            Log.e(TAG,"mRecord is null");

        }else {
            Log.e(TAG,"mRecord is not null :D");
        }
        try {
            // With no active recording mRecorder is null and stop throws NullPointerException,
            // which the catch absorbs; release in the catch is guarded for that case.
            mRecorder.stop();
            mRecorder.release();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,e.getMessage());
            if (mRecorder != null) mRecorder.release();
        }

        mRecorder=null;
        if (activity instanceof StopRecordingCallBack) {
            // The RequestBody is built from fileName as given, whether or not that file exists.
            File file = new File(fileName);
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("Audio/*"),file);
            ((StopRecordingCallBack) activity).recordCallBack(fileName,requestFile);
        }

        Log.e(TAG,"Recording saved successfully");
    }


    public void startPlayingRecord(String filepath,Activity activity  ,int postion) {
        // The new player becomes the shared one that stopPlaying and the position loop below refer
        // to.
        mPlayer = new MediaPlayer();

        // If the source cannot be set or prepared, the error is logged, and the completion
        // listener and position loop are still set up.
        try {
            mPlayer.setDataSource(filepath);
            mPlayer.prepare();
            mPlayer.start();

        } catch (Exception e) {
            Log.e(TAG,"exception on playing record : "+e.getMessage());
        }
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.e(TAG, "end of playing Auto");
                if (activity instanceof StopEndPlayingCallBack){
                    ((StopEndPlayingCallBack) activity).endPlayingCallBack(true,postion);
                }
            }
        });

        // This runnable reposts itself every 1000 ms to log the position, only while this player is
        // the current one and still playing, so the loop ends when the clip ends, after
        // stopPlaying or when another playback starts.
        final Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the UI thread, and the delayed reposts run there.
        final MediaPlayer player = mPlayer;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e(TAG,"pos : "+player.getCurrentPosition());
                    if (player == mPlayer && player.isPlaying()) handler.postDelayed(this, 1000);
                }catch (Exception e){
                    Log.e(TAG,"update pos : "+e.getMessage());
                }

            }
        });

    }
    /**
     * Releasing and nulling mPlayer also ends the position loop, because its player == mPlayer
     * test then fails. When there is no player, the NullPointerException from release is caught
     * and logged.
     */
    public void stopPlaying() {
        try {
            mPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"exception on stop record : "+e.getMessage());
        }
        mPlayer = null;
    }

}
