/*
 * Finds the MediaStore image or video row whose location matches a given string and returns a
 * duplicated read-only file descriptor for it; it also checks whether a content Uri can be opened.
 * getImageFD and getVideoFD query the external media tables newest first, compare each row with
 * the argument, and open the first match through the ContentResolver of the Application passed in.
 * On API level 28, a row is compared by a content Uri built from its id; on other levels it is
 * compared by the path in its DATA column. A null result means no row matched or the match could
 * not be opened.
 */
package com.bytedance.im.uploader.utils;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.system.Os;

import com.bytedance.im.core.service.log.IMLogService;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Android Q适配逻辑
 */
public class TTAndroidQHelper {
    private static final String TAG = "ttmn";

    private Application application;
    private IMLogService logger;

    public TTAndroidQHelper(Application application, IMLogService logger) {
        this.application = application;
        this.logger = logger;
    }

    /**
     * 兼容Android q
     */
    public FileDescriptor getVideoFD(String uri) {
        return androidQVideo(uri);
    }

    /**
     * 兼容Android q
     */
    public FileDescriptor getImageFD(String uri) {
        return androidQImage(uri);
    }

    /**
     * Scans image rows newest first and stops at the first row whose location equals s. A match
     * that fails to open still ends the scan, so the result stays null.
     */
    private FileDescriptor androidQImage(String s) {

        logger.log(IMLogService.level_info, TAG, "ttmn androidQImage");
        FileDescriptor fd = null;
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_TAKEN,
        };
        String[] formats = new String[]{"image/jpeg", "image/png", "image/jpg"};

        // The selection is null, so every external image row is read. Because rows are sorted by
        // DATE_ADDED descending, the most recently added row wins when several rows share a
        // location.
        Cursor cursor = application.getContentResolver()
                .query(imageUri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC ");

        logger.log(IMLogService.level_info, TAG, "ttmn Cursor end");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int timeIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                int dataIndexQ = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);

                Long mediaTime = cursor.getLong(timeIndex) * 1000;
                String path;
                String pathQ;

                // Only API level 28 exactly uses the id-based Uri; for id 42 it is the images
                // content Uri with "/42" appended. Every other level uses the file path stored in
                // the row.
                if (Build.VERSION.SDK_INT == 28) {
                    Uri newUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(cursor.getInt(idIndex))).build();
                    pathQ = newUri.toString();
                } else {
                    path = cursor.getString(dataIndex);
                    pathQ = cursor.getString(dataIndexQ);
                }


                // A row with no location is skipped, as is any row whose location differs from s.
                // The comparison is exact and case-sensitive.
                if (pathQ == null || !pathQ.equals(s)) {

                    continue;
                }

                logger.log(IMLogService.level_info, TAG, "filepath: " + pathQ);
                // Column 0 is _ID because _ID comes first in the projection, so this rebuilds the
                // row's content Uri from its id.
                Uri baseUri = ContentUris.withAppendedId(imageUri, cursor.getLong(0));
                try {
                    logger.log(IMLogService.level_info, TAG, "open file Descriptor result");
                    ParcelFileDescriptor pfd = application.getContentResolver().openFileDescriptor(baseUri, "r");
                    try {
                        // The descriptor is duplicated so the returned FileDescriptor stays open
                        // after the ParcelFileDescriptor is closed below. The caller owns the
                        // duplicate.
                        fd = Os.dup(pfd.getFileDescriptor());
                    } finally {
                        pfd.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            cursor.close();
        }
        return fd;
    }

    /**
     * Runs the same scan as androidQImage over the video table, with one difference in error
     * handling. If a matching row's file cannot be found, the scan moves on to the next row. Any
     * other open error ends the scan with a null result.
     */
    private FileDescriptor androidQVideo(String path) {
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Video.VideoColumns.DATE_ADDED,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DATE_MODIFIED+"",};

        String[] formats = new String[]{"video/mp4","video/3gp","video/aiv","video/rmvb","video/vob","video/flv","video/mkv","video/mov","video/mpg"};


        Cursor cursor = application.getContentResolver().query(videoUri, projection, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " DESC ");

        FileDescriptor fd = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int pathIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
                int index = cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID);
                int id = cursor.getInt(index);
                String searchPath = "" ;
                if (Build.VERSION.SDK_INT == 28) {
                     searchPath = String.valueOf(id);
                    searchPath = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(searchPath).build().toString();
                } else {
                    searchPath = cursor.getString(pathIndex);
                }

                Uri baseUri = ContentUris.withAppendedId(videoUri, cursor.getLong(0));

                logger.log(IMLogService.level_info, TAG, "findpath:" + searchPath + " , videopath"+path);
                // path must not be null, because equals is called on it. Rows are compared the
                // same way as in the image scan.
                if (!path.equals(searchPath))
                    continue;

                try {
                    ParcelFileDescriptor pfd = application.getContentResolver().openFileDescriptor(baseUri, "r");
                    try {
                        fd = Os.dup(pfd.getFileDescriptor());
                    } finally {
                        pfd.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    continue;
                } catch (ErrnoException | IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            cursor.close();
        }
        return fd;
    }

    /**
     * Returns whether uri can be opened for reading. The result is false for a null context, a
     * null descriptor, or FileNotFoundException, and true otherwise. The descriptor serves only as
     * a probe and is closed in the finally block; a failure while closing is ignored.
     */
    public boolean isContentUriExists(Context context, Uri uri) {
        if (context == null) {
            return false;
        }

        ContentResolver resolver = context.getContentResolver();
        AssetFileDescriptor afd = null;
        try {
            afd = resolver.openAssetFileDescriptor(uri, "r");
            if (afd == null) {
                logger.log(IMLogService.level_error, TAG, "ttmn : is Uri Exists, afd == null");
                return false;
            }
        } catch (FileNotFoundException e) {
            logger.log(IMLogService.level_error, TAG, "ttmn : is Uri Exists, file not found");
            return false;
        } finally {
            try {
                if (afd != null) {
                    afd.close();
                }
            } catch (IOException e) {

            }
        }
        logger.log(IMLogService.level_error, TAG, "ttmn : is Uri Exists == true");
        return true;
    }
}
