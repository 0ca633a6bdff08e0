/*
 * Launches gallery or camera pickers for images and videos, then turns what comes back into a Uri,
 * a file path, a File, a Bitmap and an OkHttp RequestBody for upload. openGallery and openCamera
 * start the chooser or capture activity from the fragment when one was given, and from the
 * Activity otherwise, tagging each launch with one of four request codes. The host then forwards
 * its own onActivityResult to the matching overload here. That overload dispatches on the code and
 * hands the results over only if the host implements ChooseImageCallBack or ChooseVideoCallBack.
 * Paths are looked up through the ContentResolver, and camera thumbnails are saved to the app's
 * files directory before they are wrapped for upload.
 */
package com.quarolix.wadapplication.utils.pickPermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PickImage {
    private static final String TAG = "xxx";
    /**
     * The onActivityResult overloads tell the four flows apart only by these codes, so their
     * values in Constant.RequestCode must all differ for each result to reach its own branch.
     */
    private static final int OPEN_GALLERY_IMAGE = Constant.RequestCode.IMAGE_REQUEST_RESULT_CODE;
    private static final int OPEN_CAMERA_IMAGE = Constant.RequestCode.CAMERA_REQUEST_RESULT_CODE;
    private static final int OPEN_GALLERY_VIDEO = Constant.RequestCode.VIDEO_REQUEST_RESULT_CODE;
    private static final int OPEN_CAMERA_VIDEO = Constant.RequestCode.CAMERA_VIDEO_REQUEST_RESULT_CODE;
    /**
     * Request code for the crop activity that cropImage starts; that activity is always started
     * from the Activity, even when a fragment is set.
     */
    private static final int SELECT_PIC_IMG_CODE = 1;

    /**
     * Stored as a Context but cast to Activity wherever an activity is started or a path is looked
     * up, which is why both constructors take an Activity.
     */
    private Context context;
    /**
     * Null after the one-argument constructor; every launch then goes through the Activity, so
     * results come back to the Activity's onActivityResult rather than to a fragment's.
     */
    private Fragment fragment;

    /**
     * Implemented by the activity or fragment passed to onActivityResult; if the host does not
     * implement it, the image result is dropped without notice. For camera shots url is null and
     * realPath holds only the saved file's name, img.jpg.
     */
    public interface ChooseImageCallBack {
        void onChooseImage(Uri url, String realPath, File imgFile, Bitmap thumbnail, int position, RequestBody requestImg);
    }

    /**
     * Video counterpart of ChooseImageCallBack, called only from the ParentActivity overload of
     * onActivityResult, which always passes 0 as displayPosition.
     */
    public interface ChooseVideoCallBack {
        void onChooseVideo(Uri url, String realPath, File videoFile, int displayPosition, RequestBody requestVideo, Bitmap videoThumbnail);
    }

    public PickImage(Activity context) {
        this.context = context;
    }

    public PickImage(Activity context, Fragment fragment) {
        this.fragment = fragment;
        this.context = context;
    }


    public void openGallery(String mediaType) {

        Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getIntent.setType(mediaType + "/*");

        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType(mediaType + "/*");

        // The chooser is built around the GET_CONTENT intent, and EXTRA_INITIAL_INTENTS adds the
        // ACTION_PICK gallery intent as an extra entry in the same list.
        if (mediaType.equals(Constant.MediaPicker.IMAGE_PICKER.getMediaType())) {
            Intent chooserIntent = Intent.createChooser(getIntent, "choose Image");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});

            // Starting from the fragment delivers the result to the fragment's onActivityResult,
            // so the host must then forward it to the Fragment overload below.
            if (fragment == null) {
                Log.e(TAG, "fragment is null");
                ((Activity) context).startActivityForResult(chooserIntent, OPEN_GALLERY_IMAGE);
            } else {
                fragment.startActivityForResult(chooserIntent, OPEN_GALLERY_IMAGE);
            }

        } else {
            Intent chooserIntent = Intent.createChooser(getIntent, "choose video");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});

            if (fragment == null) {
                Log.e(TAG, "fragment is null");
                ((Activity) context).startActivityForResult(chooserIntent, OPEN_GALLERY_VIDEO);
            } else {
                fragment.startActivityForResult(chooserIntent, OPEN_GALLERY_VIDEO);
            }
        }
    }

    /**
     * Uses the same image-or-else-video split as openGallery. resolveActivity returns null when no
     * app can handle the capture intent; in that case nothing is launched and no result will
     * arrive.
     */
    public void openCamera(String mediaType) {
        if (mediaType.equals(Constant.MediaPicker.IMAGE_PICKER.getMediaType())) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                if (fragment == null) {
                    Log.e(TAG, "fragment is null");
                    ((Activity) context).startActivityForResult(intent, OPEN_CAMERA_IMAGE);
                } else {
                    fragment.startActivityForResult(intent, OPEN_CAMERA_IMAGE);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                if (fragment == null) {
                    Log.e(TAG, "fragment is null");
                    ((Activity) context).startActivityForResult(intent, OPEN_CAMERA_VIDEO);

                } else {
                    fragment.startActivityForResult(intent, OPEN_CAMERA_VIDEO);
                }
            }

        }
    }

    /**
     * open activity result
     */

    public void onActivityResult(ParentActivity activity, int requestCode, int resultCode, Intent data) {
        // Handles all four request codes for an Activity host. A null data Intent or a result
        // other than RESULT_OK ends here with nothing reported, and every callback from this
        // overload gets position 0.
        RequestBody requestImg ;
        Uri selectedImage;
        String realPath ;
        File imgFile;
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == OPEN_GALLERY_IMAGE) {
                    //open Gallery
                    selectedImage = data.getData();
                    // Reset so that, when the Intent carries no Uri, the callback still runs with
                    // a null path, File and RequestBody.
                    requestImg=null;
                    imgFile=null;
                    realPath=null;
                    if (selectedImage != null) {
                        // The path comes from MediaStore's DATA column, with the Uri's own path as
                        // fallback. RequestBody.create with a File reads the file only when the
                        // body is written, not here.
                        realPath = getRealPathFromURIPath(selectedImage, (Activity) context);
                        imgFile = new File(realPath);
                        requestImg = RequestBody.create(MediaType.parse("image/*"), imgFile);
                        Log.e(TAG, "uri : " + selectedImage + "\n+real path : " + realPath);

                    }
                    Bitmap bitmap = null;
                    try {
                        // The full-size Bitmap is decoded from the Uri. An IOException skips the
                        // callback entirely, but the crop below is still attempted.
                        bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImage);
                        if (activity instanceof ChooseImageCallBack) {
                            ((ChooseImageCallBack) activity).onChooseImage(selectedImage, realPath, imgFile, bitmap, 0, requestImg);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The crop is started after the callback has run, from the Activity, with
                    // request code SELECT_PIC_IMG_CODE.
                    cropImage(data.getData());
                }

                //open camera
                else if (requestCode == OPEN_CAMERA_IMAGE) {
                    // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small thumbnail
                    // Bitmap under the data extra; if that extra is absent, nothing is reported.
                    if (data.hasExtra("data")) {
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        // Always saved as img.jpg in the files directory, so each camera shot
                        // overwrites the previous one.
                        File fileBitmap = convertBitmapToFile(bitmap, "img");
                        requestImg = RequestBody.create(MediaType.parse("image/*"), fileBitmap);
                        if (activity instanceof ChooseImageCallBack) {
                            ((ChooseImageCallBack) activity).onChooseImage(null, fileBitmap.getName(), fileBitmap, bitmap, 0, requestImg);
                        }
                        cropImage(data.getData());
                    }
                }

                //open gallery video
                else if (requestCode == OPEN_GALLERY_VIDEO) {
                    RequestBody requestVideo;
                    //select video from gallery
                    selectedImage = data.getData();
                    if (selectedImage != null) {
                        // Unlike the gallery image branch, a missing Uri here skips the callback
                        // altogether.
                        realPath = getVideoRealPathFromUri(selectedImage, (Activity) context);
                        File file = new File(realPath);
                        requestVideo = RequestBody.create(MediaType.parse("video/*"), file);
                        // ThumbnailUtils.createVideoThumbnail may return null when the video
                        // cannot be decoded, and that null is passed on as videoThumbnail.
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(realPath, MediaStore.Images.Thumbnails.MINI_KIND);
                        if (activity instanceof ChooseVideoCallBack) {
                            ((ChooseVideoCallBack) activity).onChooseVideo(selectedImage, realPath, file, 0, requestVideo, bitmap);
                        }
                    }
                }

                //open camera video
                else if (requestCode == OPEN_CAMERA_VIDEO) {
                    RequestBody requestVideo;
                    //take video from camera
                    selectedImage = data.getData();
                    if (selectedImage != null) {
                        realPath = getVideoRealPathFromUri(selectedImage, (Activity) context);
                         File file = new File(realPath);
                        requestVideo = RequestBody.create(MediaType.parse("video/*"), file);
                         // The camera branch takes its thumbnail from VideoUtils rather than
                         // ThumbnailUtils; otherwise it matches the gallery video branch.
                         Bitmap bitmap  = VideoUtils.getVideoThumbnail(realPath);
                        if (activity instanceof ChooseVideoCallBack) {
                            ((ChooseVideoCallBack) activity).onChooseVideo(selectedImage, realPath, file, 0, requestVideo, bitmap);
                        }
                    }
                }

                // some code is not granted
                else {
                    Log.e(TAG, "some code is not granted");
                }
            } else {
                Log.e(TAG, "result not ok");
            }
        }
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Fragment-host version. Only the two image codes are handled, video codes fall through to
        // the else branch, and no crop is started. Results reach the fragment only if it
        // implements ChooseImageCallBack.
        RequestBody requestImg;
        String realPath;
        File imgFile;
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == OPEN_GALLERY_IMAGE) {
                    //open Gallery
                    Uri selectedImage = data.getData();
                    requestImg = null;
                    imgFile = null;
                    realPath=null;
                    if (selectedImage != null) {
                        // Path lookup still uses the stored Activity, not the fragment.
                        realPath=getRealPathFromURIPath(selectedImage, (Activity) context);
                        imgFile = new File(realPath);
                        requestImg=RequestBody.create(MediaType.parse("image/*"),imgFile);
                    }
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImage);
                        if (fragment instanceof ChooseImageCallBack) {
                            ((ChooseImageCallBack) fragment).onChooseImage(selectedImage, realPath, imgFile, bitmap,0,requestImg);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                //open camera
                else if (requestCode == OPEN_CAMERA_IMAGE) {
                    if (data.hasExtra("data")) {
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        File fileBitmap=convertBitmapToFile(bitmap,"img");
                        RequestBody requestImage= RequestBody.create(MediaType.parse("image/*"),fileBitmap);
                        if (fragment instanceof ChooseImageCallBack) {
                            ((ChooseImageCallBack) fragment).onChooseImage(null, fileBitmap.getName(), fileBitmap, bitmap,0,requestImage);
                        }
                    }
                }

                // some code is not granted
                else {
                    Log.e(TAG, "requestCode failed");
                }

            } else {
                Log.e(TAG, "result not ok");
            }
        }
    }

    /**
     * Image-only variant for hosts that show the pick in a given ImageView and track which slot it
     * fills. The bitmap is set on imageView before the callback, and position is passed through
     * unchanged. resultCode is tested first, and there is no branch for video codes.
     */
    public void onActivityResult(ParentActivity activity, int requestCode, int resultCode, Intent data, ImageView imageView ,int position) {
        if (resultCode == Activity.RESULT_OK) {
            Uri selectedImage;
            RequestBody requestImg;
            String realPath;
            File imgFile;
            if (requestCode == OPEN_GALLERY_IMAGE) {
                Log.e(TAG, "result ok ");
                //open Gallery
                selectedImage = data.getData();
                requestImg = null;
                imgFile = null;
                realPath = null;
                if (selectedImage != null) {
                    //select image from gallery
                    realPath = getRealPathFromURIPath(selectedImage, (Activity) context);
                    imgFile = new File(realPath);
                    requestImg = RequestBody.create(MediaType.parse("image/*"), imgFile);
                }
                Bitmap bitmap;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImage);
                    // The view is updated even when the host does not implement the callback.
                    imageView.setImageBitmap(bitmap);
                    if (activity instanceof ChooseImageCallBack) {
                        ((ChooseImageCallBack) activity).onChooseImage(selectedImage, realPath, imgFile, bitmap, position,requestImg);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }else if (requestCode == OPEN_CAMERA_IMAGE) {
                //open camera
                if (data.hasExtra("data")) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    File fileBitmap=convertBitmapToFile(bitmap,"img");
                    RequestBody requestImage= RequestBody.create(MediaType.parse("image/*"),fileBitmap);
                    imageView.setImageBitmap(bitmap);
                    if (activity instanceof ChooseImageCallBack) {
                        ((ChooseImageCallBack) activity).onChooseImage(null, fileBitmap.getName(), fileBitmap, bitmap,position,requestImage);
                    }
                }
            }
        } else {
            Log.e(TAG, "result not OK");
        }

    }


    /**
     * crop images
     */

    private void cropImage(Uri imageUri) {
        // Launches a crop activity on imageUri through the Activity, with extras asking for 180 by
        // 180 output, a 3:4 aspect hint and returnData set. If no activity handles the intent,
        // startActivityForResult throws ActivityNotFoundException, which is caught and logged
        // here.
        try {
            Intent intent = new Intent("com.android..camera.action.crop");
            intent.setDataAndType(imageUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("outputX", 180);
            intent.putExtra("outputY", 180);
            intent.putExtra("aspectX", 3);
            intent.putExtra("aspectY", 4);
            intent.putExtra("scaleUpIfNeed", true);
            intent.putExtra("returnData", true);

            ((Activity) context).startActivityForResult(intent, SELECT_PIC_IMG_CODE);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage().toString());
        }
    }

    /**
     * If the query returns no cursor, no row or no DATA value (as for document and cloud
     * providers), the Uri's own path is used. Otherwise the DATA column of the first row is read.
     */
    public  String getRealPathFromURIPath(Uri contentURI, Activity activity) {
        // A null projection returns all columns, so the index of DATA has to be looked up and is
        // -1 when the provider has no such column.
        Cursor cursor = activity.getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            boolean hasRow = cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            Log.e(TAG, "image index : " + idx);
            // Example: a MediaStore image Uri with a matching row yields that row's DATA file
            // path. A provider without a DATA column gives idx -1, so path stays null and the
            // Uri's path is returned.
            String path = hasRow && idx >= 0 ? cursor.getString(idx) : null;
            cursor.close();
            return path != null ? path : contentURI.getPath();
        }
    }

    /**
     * Like getRealPathFromURIPath, the Uri's own path is used when the query yields no cursor or
     * no DATA value. getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is
     * absent.
     */
    public String getVideoRealPathFromUri(Uri contentUri, Activity activity) {
        String[] proj = {MediaStore.Video.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
        String path = null;
        if (cursor != null) {
            // Images.Media.DATA and Video.Media.DATA are both MediaColumns.DATA, so this finds the
            // single projected column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst()) path = cursor.getString(column_index);
            cursor.close();
        }
        return path != null ? path : contentUri.getPath();
    }


    /**
     * Writes bitmap as a JPEG at quality 100 into the app's files directory as fileName plus .jpg,
     * replacing any earlier file of that name. Errors are only logged and the File is returned
     * anyway, so it may be missing or incomplete.
     */
    public File convertBitmapToFile(Bitmap bitmap ,String fileName){
        // create a file to write bitmap data
        File f = new File(context.getFilesDir(),fileName+".jpg");
        try {
            OutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
        return f;
    }

}
