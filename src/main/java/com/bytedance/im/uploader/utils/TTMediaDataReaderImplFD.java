/*
 * Feeds a single media file to the uploader through the BDMediaDataReader callbacks, using a raw
 * file descriptor. open() acquires the descriptor once, trying the content Uri first and falling
 * back to the file path, and records the file length. After that, read() serves positional reads,
 * getValue(0) reports the length, and close() releases the descriptor. fileIndex is only logged,
 * so each instance serves one file whatever index is passed.
 */
package com.bytedance.im.uploader.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import com.bytedance.im.core.service.log.IMLogService;
import com.ss.bduploader.BDMediaDataReader;

import java.io.File;
import java.io.FileDescriptor;

public class TTMediaDataReaderImplFD implements BDMediaDataReader {

    private static final String TAG = "TTMediaDataReaderImplFD";
    public static final String UPLOAD_IMAGE = "UPLOAD_IMAGE";
    public static final String UPLOAD_VIDEO = "UPLOAD_VIDEO";

    private final Context mContext;
    private ParcelFileDescriptor mPfd;
    private long mFileLength;
    private FileDescriptor mFd;
    private String mPath;
    private Uri mUri;
    private IMLogService logger;
    private String type;

    public TTMediaDataReaderImplFD(Context context, IMLogService logger, String type, String path, Uri uri) {
        mContext = context;
        mPath = path;
        mUri = uri;
        this.logger = logger;
        this.type = type;
    }

    /**
     * 打开某一路文件操作句柄
     *
     * @param fileIndex 上层与底层约定下来的下标
     * @return 返回1表示打开成功，-1表示打开失败
     */
    @Override
    public int open(int fileIndex) {
        logger.log(IMLogService.level_info, TAG, "open fileIndex:" + fileIndex);
        if (mContext == null) {
            return -1;
        }

        // A repeated open reuses the descriptor already held, so the file is opened only once
        // until close() is called.
        if (mFd != null) {
            return 1;
        }

        ContentResolver resolver = mContext.getApplicationContext().getContentResolver();

        try {
            // 优先通过uri打开
            if (mUri != null) {
                // Any exception from the Uri attempt is logged and cleared so that the path
                // fallback below runs.
                mPfd = resolver.openFileDescriptor(mUri, "r");
            }
        }catch (Exception e){
            logger.log(IMLogService.level_error, TAG, "openFileDescriptor by uri failed:"+ Log.getStackTraceString(e));
            mPfd =null;
        }
        if (mPfd == null){
            try{

                // This runs when no Uri was given or the Uri could not be opened. In that case
                // mPath must name a readable file.
                mPfd = ParcelFileDescriptor.open(new File(mPath),ParcelFileDescriptor.MODE_READ_ONLY);

            }catch (Exception e){
                logger.log(IMLogService.level_error, TAG, "openFileDescriptor by path  failed:"+ Log.getStackTraceString(e));
                mPfd =null;
            }
        }

        if (mPfd != null) {
            mFd = mPfd.getFileDescriptor();
            try {
                // Seeking to the end returns the file size in bytes. If the seek fails,
                // mFileLength keeps its earlier value (0 on a fresh instance), and read() then
                // returns 0 for every offset.
                mFileLength = Os.lseek(mFd, 0L, OsConstants.SEEK_END);
            }catch (Exception e){
                logger.log(IMLogService.level_error, TAG, "openFileDescriptor lseek failed:"+ Log.getStackTraceString(e));

            }
        }
        // Returns -1 when neither source opened. In that case mFd stays null, so read()
        // returns -1.
        return mFd != null ? 1 : -1;
    }

    /**
     * 从+offset开始读取size大小的数据
     *
     * @param fileIndex 上层与底层约定下来的下标
     * @param offset    相对于文件头的偏移
     * @param data      存放数据的缓冲区
     * @param size      大小
     * @return 返回读取的字节数，0表示读到文件结尾，返回负值表示读错误
     */
    @Override
    public int read(int fileIndex, long offset, byte[] data, int size) {
        logger.log(IMLogService.level_info, TAG, "read fileIndex:" + fileIndex + ", offset:" + offset + ", dataSize:" + data.length + ", size:" + size);
        if (mFd == null) {
            return -1;
        }

        // An offset at or past the end means end of file. For a 1000-byte file, offset 1000
        // returns 0, while offset 999 reads one byte.
        if (offset >= mFileLength) {
            return 0;
        }
        try {
            // Seeking before each read makes every call independent of the position left by
            // earlier reads or by the length probe in open().
            Os.lseek(mFd, offset, OsConstants.SEEK_SET);
            // Os.read may return fewer than size bytes, and size must not exceed data.length.
            return Os.read(mFd, data, 0, size);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 关闭文件操作句柄
     *
     * @param fileIndex 上层与底层约定下来的下标
     * @return 0表示关闭成功
     */
    @Override
    public int close(int fileIndex) {
        if (mFd == null) {
            return 0;
        }
        try {
            Os.close(mFd);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Clearing the fields lets a later open() acquire a fresh descriptor. Calling close()
        // again returns 0 without doing anything.
        mFd = null;
        mPfd = null;
        return 0;
    }

    /**
     * 获得数值，例如文件大小
     *
     * @param fileIndex 上层与底层约定下来的下标
     * @param mode      获取类型：0，FILE_SIZE 获取文件大小; 1，IS_FILE_LOADED 检测是否已经上传过
     * @return 当mode==0时，返回文件大小；其余情况返回0
     */
    @Override
    public long getValue(int fileIndex, int mode) {

        if (mode == 0) {
            return mFileLength;
        }

        return 0;
    }

}
