/*
 * Stores string values as files in one directory, one file per key, and evicts the least recently
 * used files when a size or count limit would be exceeded. A single lazily created instance owns
 * an LruFileStore. The store maps each key to a file named by the Base64 of its bytes and tracks
 * total size, file count and per-file access times. put writes the file and then registers it with
 * the store; get refreshes the access time before reading. Values can carry an expiry header built
 * by ExpiryCodec, which get checks and strips, deleting expired files.
 */
package com.zenrelor.common.cache;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 文件缓存
 */
@WorkerThread
public class FileCache {

    private LruFileStore store;

    private static volatile FileCache instance;

    private FileCache(File file, long maxSize, int maxCount) {

        // The directory must already exist or be creatable; otherwise construction fails instead
        // of leaving a store with nowhere to write.
        if (!file.exists() && !file.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + file.getAbsolutePath());
        }

        this.store = new LruFileStore(file, maxSize, maxCount);

    }

    /**
     * 获取文件缓存实例
     */
    public static FileCache getInstance(Context context) {
        return getInstance(context, "ACache");
    }

    public static FileCache getInstance(Context context, String webName) {
        // Defaults to a directory under the app's files dir and a 50,000,000-byte cap, with
        // maxCount at Integer.MAX_VALUE so the count limit is practically never reached.
        return getInstance(new File(context.getFilesDir(), webName), 50000000L,
                Integer.MAX_VALUE);
    }

    public static FileCache getInstance(File cacheDir, long maxSize, int maxCount) {
        // Double-checked creation: only the first call builds the instance, so directories and
        // limits passed in later calls are ignored.
        if (instance == null) {
            synchronized (FileCache.class) {
                if (instance == null) {
                    instance = new FileCache(cacheDir, maxSize, maxCount);
                }
            }
        }
        return instance;
    }

    public void put(String key, String value) {
        File file = store.fileFor(key);
        store.untrack(file);
        BufferedWriter out = null;
        try {
            // FileWriter truncates the file, so writing an existing key replaces its previous
            // value.
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //put a file,may trigger evict file
            store.add(file);
        }
    }

    /**
     * saveTime is in seconds. The value is stored behind a header that records the current time,
     * which lets get tell when the value has lapsed.
     */
    public void put(String key, String value, int saveTime) {
        put(key, ExpiryCodec.wrap(saveTime, value));
    }

    public String get(String key) {
        // touch marks the file as just used before its existence is checked, which keeps it newest
        // in the eviction order.
        File file = store.touch(key);
        if (!file.exists()) {
            return null;
        }
        boolean removeFile = false;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(file));
            String tmp;
            // Lines are joined without their terminators, so a stored newline does not come back
            // in the result.
            String result = "";
            while ((tmp = in.readLine()) != null) {
                result += tmp;
            }
            // An expired value is reported as missing. Its file is removed in finally, after the
            // reader has been closed.
            if (ExpiryCodec.isExpired(result)) {
                removeFile = true;
                return null;
            }
            return ExpiryCodec.stripHeader(result);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (removeFile) {
                remove(key);
            }
        }
        return null;
    }

    public boolean remove(String key) {
        return store.delete(key);
    }

    /**
     * Tracks what the cache directory holds. lastAccess is the eviction order, and totalSize and
     * count are running totals that add and evict keep in step. All three start empty and are
     * filled asynchronously by loadExisting.
     */
    private class LruFileStore {
        protected File directory;
        private final AtomicLong totalSize;
        private final AtomicInteger count;
        private final long maxSize;
        private final int maxCount;
        private final Map<File, Long> lastAccess = Collections.synchronizedMap(
                new HashMap<File, Long>());

        private LruFileStore(File directory, long maxSize, int maxCount) {
            this.directory = directory;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            totalSize = new AtomicLong();
            count = new AtomicInteger();
            loadExisting();
        }

        private File fileFor(String key) {
            // NO_WRAP produces a single-line name and URL_SAFE keeps '/' out of it, and the same key
            // always maps to the same file.
            return new File(directory, "" + Base64.encodeToString(key.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE));
        }

        private void add(File file) {
            // First pass: evict until one more file fits under maxCount, then reserve a slot for
            // the new file.
            int currentCount = count.get();

            while (true) {
                if (currentCount + 1 > maxCount) {
                    long freedSize = evict();
                    totalSize.addAndGet(-freedSize);
                    currentCount = count.addAndGet(-1);
                } else {
                    break;
                }
            }
            count.addAndGet(1);

            // Second pass: evict least recently used files until the new file's size fits. For
            // example, with maxSize 100, 90 bytes stored and a 20-byte file, files are evicted
            // until at most 80 bytes remain.
            long fileSize = sizeOf(file);
            long currentSize = totalSize.get();

            while (true) {
                if (currentSize + fileSize > maxSize) {
                    long freedSize = evict();
                    currentSize = totalSize.addAndGet(-freedSize);
                } else {
                    break;
                }
            }
            totalSize.addAndGet(fileSize);

            // The new file is stamped as most recently used, both on disk and in lastAccess.
            Long currentTimeStamp = System.currentTimeMillis();
            file.setLastModified(currentTimeStamp);
            lastAccess.put(file, currentTimeStamp);
        }

        private boolean delete(String key) {
            File file = fileFor(key);
            untrack(file);
            return file.delete();
        }

        private void untrack(File file) {
            long size = sizeOf(file);
            if (lastAccess.remove(file) != null) {
                totalSize.addAndGet(-size);
                count.addAndGet(-1);
            }
        }

        private File touch(String key) {
            File file = fileFor(key);
            Long currentTime = System.currentTimeMillis();
            file.setLastModified(currentTime);
            synchronized (lastAccess) {
                if (lastAccess.containsKey(file)) {
                    lastAccess.put(file, currentTime);
                }
            }
            return file;
        }

        private long evict() {
            // With nothing tracked there is nothing to free, so 0 is returned.
            if (lastAccess.isEmpty()) {
                return 0;
            }
            Set<Map.Entry<File, Long>> entries = lastAccess.entrySet();
            File leastUsedFile = null;
            Long oldestUsedTimeFile = null;
            // Iterating a synchronizedMap's view requires holding the map's own lock, which keeps
            // other threads from changing it mid-scan.
            synchronized (lastAccess) {
                // Linear scan for the smallest access time; on a tie, the first entry met is kept.
                for (Map.Entry<File, Long> entry : entries) {
                    if (leastUsedFile == null) {
                        leastUsedFile = entry.getKey();
                        oldestUsedTimeFile = entry.getValue();
                    } else {
                        Long lastValueUsed = entry.getValue();
                        if (lastValueUsed < oldestUsedTimeFile) {
                            leastUsedFile = entry.getKey();
                            oldestUsedTimeFile = lastValueUsed;
                        }
                    }
                }
            }
            // Size is read before deletion because length() reports 0 once the file is gone. The
            // entry leaves lastAccess only if the delete succeeds.
            long fileSize = sizeOf(leastUsedFile);
            if (leastUsedFile.delete()) {
                lastAccess.remove(leastUsedFile);
            }
            return fileSize;
        }

        private long sizeOf(File file) {
            return file.length();
        }

        private void loadExisting() {
            // The directory scan runs on a new thread so construction does not block; until it
            // finishes, the totals are zero and lastAccess holds none of the existing files. Each
            // untracked file's last-modified time becomes its starting access time, and both totals
            // are then increased by what was found.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File[] files = directory.listFiles();
                    if (files != null) {
                        int size = 0;
                        int count = 0;
                        for (File file : files) {
                            synchronized (lastAccess) {
                                if (lastAccess.containsKey(file)) {
                                    continue;
                                }
                                lastAccess.put(file, file.lastModified());
                            }
                            size += sizeOf(file);
                            count += 1;
                        }
                        totalSize.addAndGet(size);
                        LruFileStore.this.count.addAndGet(count);

                    }
                }
            }).start();
        }

    }

    /**
     * Prefixes a value with a header: the current time in milliseconds zero-padded to 13 digits, a
     * '-', the lifetime in seconds and a space. For example, a value saved at 5000 ms with a
     * 60-second lifetime starts with "0000000005000-60 ".
     */
    private static class ExpiryCodec {
        private static final char SEPARATOR = ' ';

        private static String wrap(int secondsToExpire, String content) {
            return buildHeader(secondsToExpire) + content;
        }

        private static String buildHeader(int secondsToExpire) {
            StringBuilder timeBuilder = new StringBuilder(
                    "" + System.currentTimeMillis());
            while (timeBuilder.length() < 13) {
                timeBuilder.insert(0, "0");
            }
            timeBuilder.append("-").append(secondsToExpire).append(SEPARATOR);
            return timeBuilder.toString();
        }

        private static boolean isExpired(byte[] src) {
            String[] splitResult = split(src);
            // A value expires once the current time passes the save time plus the lifetime in
            // milliseconds; in the example above, any time after 65000 ms. Values without a header
            // never expire.
            if (splitResult != null && splitResult.length == 2) {
                String saveTimeStr = splitResult[0];
                // The zero padding is stripped before parsing.
                while (saveTimeStr.startsWith("0")) {
                    saveTimeStr = saveTimeStr
                            .substring(1, saveTimeStr.length());
                }
                long saveTime = Long.valueOf(saveTimeStr);
                long deleteAfter = Long.valueOf(splitResult[1]);
                long currentTime = System.currentTimeMillis();
                if (currentTime > saveTime + deleteAfter * 1000) {
                    return true;
                }
            }
            return false;

        }

        private static boolean isExpired(String str) {
            return isExpired(str.getBytes());
        }

        private static boolean hasHeader(byte[] src) {
            // A header needs more than 15 bytes, a '-' at index 13 right after the 13-digit time,
            // and its first space after index 14, so at least one lifetime digit lies between
            // them.
            if (src == null || src.length <= 15 || src[13] != '-'
                    || indexOf(src, SEPARATOR) <= 14) {
                return false;
            }
            return true;
        }

        private static String stripHeader(String str) {
            if (str == null) {
                return null;
            } else if (hasHeader(str.getBytes())) {
                // Drops everything up to and including the first space, leaving the original
                // content.
                return str.substring(str.indexOf(SEPARATOR) + 1,
                        str.length());
            }
            return str;
        }

        private static String[] split(byte[] src) {
            if (hasHeader(src)) {
                // Bytes 0 to 12 hold the time; bytes from 14 up to the first space hold the
                // lifetime.
                byte[] expiredBytes = copyOfRange(src, 0, 13);
                byte[] contentBytes = copyOfRange(src, 14,
                        indexOf(src, SEPARATOR));
                return new String[]{new String(expiredBytes),
                        new String(contentBytes)};
            }
            return null;
        }

        /**
         * Compares each byte with the char and returns the first matching index, or -1 if none
         * matches.
         */
        private static int indexOf(byte[] src, char searchChar) {
            for (int i = 0; i < src.length; i++) {
                if (src[i] == searchChar) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Works like Arrays.copyOfRange: a range past the end of the source is zero-padded instead
         * of read out of bounds.
         */
        private static byte[] copyOfRange(byte[] original, int from, int to) {
            int newLength = to - from;
            if (newLength < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }
            byte[] copy = new byte[newLength];
            System.arraycopy(original, from, copy, 0,
                    Math.min(original.length - from, newLength));
            return copy;
        }
    }

}
