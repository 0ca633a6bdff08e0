/*
 * Lets the user pick a PDF, plain-text or Word document through the system chooser and turns the
 * pick into a local copy ready for upload. openAllTextFiles starts the chooser from the Fragment
 * if one was given, or else from the Activity, under a request code chosen by the caller. The host
 * must then pass its own result to onActivityResult with that same code. That method copies the
 * picked content into the app's files directory under one fixed name per extension and wraps the
 * copy in an OkHttp multipart RequestBody. It then gives the URI, path, file and body to the
 * target when the target implements ChooseFileCallBack. getRealPathFromURIPath is a separate
 * lookup of a file path through the content resolver.
 */
package com.quarolix.wadapplication.utils.pickPermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.quarolix.wadapplication.base.ParentActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PickFiles {

    /**
     * Without a Fragment, the chooser is started from the Activity, which then receives the
     * result.
     */
    public PickFiles(Activity context) {
        this.context = context;
    }

    private Context context;
    private Fragment fragment;

    public PickFiles(Activity context, Fragment fragment) {
        this.fragment = fragment;
        this.context = context;
    }

    public void openAllTextFiles(int id) {


        String[] mimeTypes = {"application/pdf", "text/plain", "application/msword"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory((Intent.CATEGORY_OPENABLE));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            StringBuilder mimeTypesStr = new StringBuilder();
            for (String mimeType : mimeTypes) {
                mimeTypesStr.append(mimeType).append("|");
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        } else {
            intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
            if (mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        }

        // With a Fragment, the result arrives in that Fragment's onActivityResult, which must
        // forward it here.
        if (fragment == null) {
            Log.e("xxx", "fragment is null");
            ((Activity) context).startActivityForResult(Intent.createChooser(intent, "choose text file"), id);

        } else {
            fragment.startActivityForResult(Intent.createChooser(intent, "choose text file"), id);
        }
    }


    public interface ChooseFileCallBack {

        void onChooseFile(Uri uri, String path, File file, int position, RequestBody requestBody);

    }



    /**
     * filesRequestCode must be the id given to openAllTextFiles. The method ends without calling
     * the target on a null intent, a result other than RESULT_OK, a missing URI or another request
     * code.
     */
    public void onActivityResult(ParentActivity target, int requestCode, int resultCode, Intent data, int filesRequestCode) {
        Uri file;
        if (null != data) { // checking empty selection
            if (resultCode == Activity.RESULT_OK && data.getData() != null) {

                if (requestCode == filesRequestCode) {


                    file = data.getData();

                    String filesPath = null;
                    RequestBody filesBody = null;
                    File copiedFile = null;
                    if (file != null) {
                        Log.e("xxx", "" + file.getPath());
                        String fileExt = "";
                        try {
                            // Takes everything from the last '.' in the file name, the URI path's
                            // last part. A name with no dot makes lastIndexOf return -1, the
                            // substring throws, and ".pdf" is used.
                            String fileName = new File(file.getPath()).getName();
                            fileExt = fileName.substring(fileName.lastIndexOf("."));
                        } catch (IndexOutOfBoundsException e) {

                            Log.e("xxx", e.getMessage());
                            // A content URI path such as /document/42 has no dot, so the copy is
                            // named textFile_tmp.pdf whatever its real type.
                            fileExt = ".pdf";
                        }

                        try {
                             copiedFile = new File(fileExt);
                             // Replaces the File built above. If the copy fails, copiedFile
                             // keeps that relative File and filesPath stays null.
                             copiedFile=createFileFromInputStream((Activity) context,file,fileExt);

                            filesPath=copiedFile.getPath();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }


                        // The body is built from whichever File copiedFile holds: either the copy
                        // or the relative fallback.
                        filesBody = RequestBody.create(MediaType.parse("multipart/form-data"), copiedFile);


                    }




                    // Called even when the copy failed, with filesPath null. position is always 0
                    // here.
                    if (target instanceof ChooseFileCallBack) {
                        ((ChooseFileCallBack) (target)).onChooseFile(file, filesPath,copiedFile, 0, filesBody);
                    }
                } else {

                    Log.e("xxx", "some code is not granted");
                }

            } else {
                Log.e("xxx", "pick file : result not ok or data is null ");

            }
        }
    }


    public String getRealPathFromURIPath(Uri contentURI, Activity activity) {

        Log.e("xxx", "contentURI : " + contentURI);

        // With no cursor, no row or no DATA value, the raw URI path is returned. Otherwise the DATA
        // column of the first row is read.
        Cursor cursor = activity.getContentResolver().query(contentURI, null, null, null, null);
        // The MIME type is fetched only for the log line.
        String fileType = activity.getContentResolver().getType(contentURI);
        Log.e("xxx", "file Type : " + fileType);


        if (cursor == null) {
            return contentURI.getPath();
        } else {
            boolean hasRow = cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            Log.e("xxx", "index : " + index);
            // getColumnIndex gives -1 when the provider has no DATA column, and the index check
            // catches that.
            String path = hasRow && index >= 0 ? cursor.getString(index) : null;
            cursor.close();
            return path != null ? path : contentURI.getPath();
        }
    }


    /**
     * Writes to filesDir/textFile_tmp plus the extension, so ".pdf" gives textFile_tmp.pdf and
     * replaces any earlier copy of that name. A path whose canonical form lies outside filesDir is
     * refused before anything is opened. openInputStream throws FileNotFoundException if the
     * provider cannot open the URI.
     */
    public File createFileFromInputStream(Activity context, Uri filePath, String fileExt) throws FileNotFoundException {
        Log.e("xxx", "ext : " + fileExt);
        File baseDir = context.getFilesDir();
        File f = new File(baseDir + File.separator + "textFile_tmp" + fileExt);
        if (!isInsideDirectory(baseDir, f)) {
            throw new FileNotFoundException("invalid file name : " + f.getName());
        }

        InputStream inputStream = context.getContentResolver().openInputStream(filePath);
        try {
            File newFile = new File(f.getPath());
            newFile.setWritable(true, false);
            OutputStream outputStream = new FileOutputStream(newFile);
            int read = 0;
            byte[] bytes = new byte[1024];

            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((read = inputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, read);
            }
            outputStream.close();
            inputStream.close();
            return newFile;

        } catch (IOException e) {
            System.out.println("error in creating a file");
            e.printStackTrace();
        }

        // Reached only after an IOException during the copy, so every failure reaches the caller
        // as FileNotFoundException.
        throw new FileNotFoundException("error in creating a file : " + f.getName());
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as files_x from passing as a prefix of
            // files. Any IOException while resolving the paths counts as outside.
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }
}
