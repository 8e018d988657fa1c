// Stand-in for the ByteDance uploader SDK's file reader (the upload engine is native code that no
// registry serves): the engine reads the file to upload through it.
package com.ss.bduploader;

public interface BDMediaDataReader {
    /** 1 when the file is open, -1 when it can't be. */
    int open(int fileIndex);

    /** Bytes read into data, 0 at the end of the file, below 0 on an error. */
    int read(int fileIndex, long offset, byte[] data, int size);

    int close(int fileIndex);

    /** mode 0: the file's size. */
    long getValue(int fileIndex, int mode);
}
