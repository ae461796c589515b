/*
 * Feeds media bytes to the platform media player from a CacheFile that may still be filling up.
 * readAt blocks under the cache file's lock until the wanted position is on disk, and getSize
 * waits for the total length. close shuts the file and marks it closed, which ends any read loop.
 * The static sources map is keyed by the source's cache key, and close removes this source's
 * entry.
 */
package app.media;

import source.MediaSourceInfo;
import cache.CacheFile;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheMediaDataSource extends MediaDataSource {
    public static final ConcurrentHashMap sources = new ConcurrentHashMap<>();
    public final CacheFile cacheFile;
    public final Context context;
    /**
     * This sentinel means the size has not been computed. Once getSize passes its early checks it
     * replaces the sentinel with the result, even -1, so later calls do not wait again.
     */
    public long size = -2147483648L;
    public final MediaSourceInfo source;

    public CacheMediaDataSource(Context context, MediaSourceInfo mediaSourceInfo) {
        this.context = context;
        this.source = mediaSourceInfo;
        this.cacheFile = new CacheFile(mediaSourceInfo);
    }

    @Override // android.media.MediaDataSource, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.source.getUrl();
        CacheFile cacheFile = this.cacheFile;
        if (cacheFile != null) {
            try {
                if (!cacheFile.closed) {
                    cacheFile.randomAccessFile.close();
                }
                File file = cacheFile.tempFile;
                if (file != null) {
                    file.setLastModified(System.currentTimeMillis());
                }
                File file2 = cacheFile.completeFile;
                if (file2 != null) {
                    file2.setLastModified(System.currentTimeMillis());
                }
            } catch (Throwable unused) {
            }
            // Set after the file operations whether or not they threw, so readAt loops stop even
            // when closing failed.
            cacheFile.closed = true;
        }
        sources.remove(this.source.getCacheKey());
    }

    @Override // android.media.MediaDataSource
    public final long getSize() throws IOException {
        if (this.size == -2147483648L) {
            long length = -1L;
            // A missing context or URL gives -1 without caching it, so a later call checks again.
            if (this.context == null || TextUtils.isEmpty(this.source.getUrl())) {
                return -1L;
            }
            CacheFile cacheFile = this.cacheFile;
            if (cacheFile.completeFile.exists()) {
                cacheFile.totalLength = cacheFile.completeFile.length();
                length = cacheFile.totalLength;
            } else {
                boolean lengthKnown = false;
                // Wait up to about 20 seconds for the total length to become known
                synchronized (cacheFile.lock) {
                    int waited = 0;
                    // Each pass adds 15 to the counter and waits up to 5 ms or until notified, so
                    // it gives up after 1334 passes, when the counter reaches 20010.
                    do {
                        if (cacheFile.totalLength != -2147483648L) {
                            lengthKnown = true;
                            break;
                        }
                        waited += 15;
                        try {
                            cacheFile.lock.wait(5L);
                        } catch (InterruptedException unused) {
                            throw new IOException("total length InterruptException");
                        }
                    } while (waited <= 20000);
                }
                if (lengthKnown) {
                    length = cacheFile.totalLength;
                }
            }
            this.size = length;
        }
        return this.size;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long position, byte[] buffer, int offset, int count) throws IOException {
        CacheFile cacheFile = this.cacheFile;
        cacheFile.getClass();
        int result = -1;
        try {
            // A read at exactly the total length returns -1 at once, marking the end of data.
            if (position != cacheFile.totalLength) {
                int waited = 0;
                int read = 0;
                while (!cacheFile.closed) {
                    synchronized (cacheFile.lock) {
                        File file = cacheFile.completeFile;
                        // Available data is the complete file's length once that file exists,
                        // otherwise the temp file's length; a read starts only when the position
                        // is below it.
                        if (position < (file.exists() ? file.length() : cacheFile.tempFile.length())) {
                            cacheFile.randomAccessFile.seek(position);
                            read = cacheFile.randomAccessFile.read(buffer, offset, count);
                        } else {
                            waited += 33;
                            // Each 33 ms wait adds 33 to the counter; after 607 empty waits (33 ×
                            // 607 = 20031) the read fails with SocketTimeoutException.
                            cacheFile.lock.wait(33L);
                        }
                    }
                    if (read > 0) {
                        result = read;
                        break;
                    }
                    if (waited >= 20000) {
                        throw new SocketTimeoutException();
                    }
                }
            }
        } catch (Throwable th) {
            // Other throwables, including interruption of the wait, are rethrown as a plain
            // IOException.
            if (!(th instanceof IOException)) {
                throw new IOException();
            }
            throw ((IOException) th);
        }
        int bufferLength = buffer.length;
        Objects.toString(Thread.currentThread());
        return result;
    }
}
