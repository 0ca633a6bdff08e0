package com.quarolix.wadapplication.utils.pickPermission;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

/**
 * Video helpers for the pickers.
 */
public class VideoUtils {

    /**
     * A small frame of the video at path, or null when it cannot be read.
     */
    public static Bitmap getVideoThumbnail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }
}
