/*
 * Keeps running per-key totals of two long values in a text file, with one "key%%%first#second"
 * line per key, where the key joins four fields of a com.xiaomi.b.a.c record with "#". The writer
 * a(String, d[]) locks a sibling ".lock" file, loads the existing lines through b, adds each
 * incoming record's b and c_4 values to the stored pair through the four-argument a, and rewrites
 * the whole file. The reader a(Context, String) takes the same lock, turns each line back into a
 * record through d and the pair parser a(String), and returns each record's b() result. Both paths
 * hold the lock for the whole read or read-merge-rewrite.
 */
package com.xiaomi.b.c;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.jk;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class g {
    /**
     * Copies the two parsed numbers into the record's b and c_4 fields, and returns null when the
     * record is null or the value does not parse. A value with fewer than two '#' parts parses to
     * {0, 0}, so the record gets zeros rather than being dropped.
     */
    private static com.xiaomi.b.a.c a(com.xiaomi.b.a.c perf, String str) {
        if (perf == null) {
            return null;
        }
        long[] timeAndTraffic = a(str);
        if (timeAndTraffic == null) {
            return null;
        }
        perf.b = timeAndTraffic[0];
        perf.c_4 = timeAndTraffic[1];
        return perf;
    }

    /**
     * Builds the map key in the order e#f#g#a, and d parses that same order back, so the two must
     * change together; for example, fields 3, "x", 7 and 1 give "3#x#7#1".
     */
    public static String a(com.xiaomi.b.a.c perf) {
        return perf.e + "#" + perf.f + "#" + perf.g + "#" + perf.a;
    }

    /**
     * Returns an empty list for an empty path or a missing file. Lines without both a non-empty
     * key and a non-empty value are skipped, and any exception stops the reading and returns what
     * was collected so far.
     */
    public static List<String> a(Context context, String str) {
        List<String> arrayList = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return arrayList;
        }
        if (!new File(str).exists()) {
            return arrayList;
        }
        File file = null;
        RandomAccessFile randomAccessFile = null;
        FileLock lock = null;
        BufferedReader bufferedReader = null;
        try {
            // A sibling ".lock" file guards concurrent access to the data file
            file = new File(str + ".lock");
            jk.b(file);
            randomAccessFile = new RandomAccessFile(file, "rw");
            // Blocks until the exclusive lock is free, so a writer holding the same lock cannot
            // rewrite the file in the middle of this read.
            lock = randomAccessFile.getChannel().lock();
            bufferedReader = new BufferedReader(new FileReader(str));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                String[] split = readLine.split("%%%");
                if (split.length >= 2 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                    // A line is kept only if d can build a record from its key and its value
                    // parses; any other line is skipped without logging.
                    com.xiaomi.b.a.c perf = a(d(split[0]), split[1]);
                    if (perf != null) {
                        arrayList.add(perf.b());
                    }
                }
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.a(e);
        } finally {
            // isValid avoids releasing a lock that is already released or whose channel is closed;
            // the release happens before the lock file's stream is closed.
            if (lock != null && lock.isValid()) {
                try {
                    lock.release();
                } catch (IOException e) {
                    com.xiaomi.a.a.a.c.a(e);
                }
            }
            jk.a(randomAccessFile);
            jk.a(bufferedReader);
        }
        return arrayList;
    }

    /**
     * An empty path or a null or empty map leaves the existing file untouched. Otherwise the old
     * file is deleted, so the result holds only the map's entries, and the line order follows
     * HashMap iteration, which is not stable between writes.
     */
    private static void a(String str, HashMap<String, String> hashMap) {
        if (!TextUtils.isEmpty(str) && hashMap != null && hashMap.size() != 0) {
            File file = new File(str);
            if (file.exists()) {
                file.delete();
            }
            BufferedWriter bufferedWriter = null;
            try {
                bufferedWriter = new BufferedWriter(new FileWriter(file));
                for (String key : hashMap.keySet()) {
                    bufferedWriter.write(key + "%%%" + ((String) hashMap.get(key)));
                    bufferedWriter.newLine();
                }
            } catch (Exception e) {
                com.xiaomi.a.a.a.c.a(e);
            } finally {
                jk.a(bufferedWriter);
            }
        }
    }

    /**
     * Does nothing for a null or empty array or an empty path. Null records are skipped, as are
     * records with an empty key, a b value of zero or less, or a negative c_4. Any throwable is
     * logged with a fixed message, and the lock is still released.
     */
    public static void a(String str, com.xiaomi.b.a.d[] perfs) {
        if (perfs != null && perfs.length > 0 && !TextUtils.isEmpty(str)) {
            FileLock fileLock = null;
            RandomAccessFile randomAccessFile = null;
            try {
                File lockFile = new File(str + ".lock");
                jk.b(lockFile);
                randomAccessFile = new RandomAccessFile(lockFile, "rw");
                fileLock = randomAccessFile.getChannel().lock();
                // The existing contents are loaded inside the lock, so the read, merge and rewrite
                // form one step for every caller that takes this lock.
                HashMap<String, String> stored = b(str);
                for (com.xiaomi.b.a.d perf : perfs) {
                    if (perf != null) {
                        String key = a((com.xiaomi.b.a.c) perf);
                        long first = ((com.xiaomi.b.a.c) perf).b;
                        long second = ((com.xiaomi.b.a.c) perf).c_4;
                        if (!TextUtils.isEmpty(key) && first > 0 && second >= 0) {
                            a(stored, key, first, second);
                        }
                    }
                }
                // If the file was empty and no record passed the checks, the map is empty and the
                // rewrite leaves the file alone.
                a(str, stored);
            } catch (Throwable th) {
                com.xiaomi.a.a.a.c.c("failed to write perf to file ");
            } finally {
                if (fileLock != null && fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch (IOException e) {
                        com.xiaomi.a.a.a.c.a(e);
                    }
                }
                jk.a(randomAccessFile);
            }
        }
    }

    // Adds the given pair to any valid pair already stored under the key
    private static void a(HashMap<String, String> hashMap, String str, long first, long second) {
        // A stored value that is missing, does not parse, or has a first part of zero or less or a
        // negative second part is replaced by the new pair instead of being added to it. For
        // example, stored "100#20" plus 50 and 5 gives "150#25", while stored "0#20" plus 50 and 5
        // gives "50#5".
        String str2 = "#";
        String str3 = (String) hashMap.get(str);
        if (TextUtils.isEmpty(str3)) {
            hashMap.put(str, first + str2 + second);
            return;
        }
        long[] parseTimes = a(str3);
        if (parseTimes == null || parseTimes[0] <= 0 || parseTimes[1] < 0) {
            hashMap.put(str, first + str2 + second);
            return;
        }
        hashMap.put(str, (first + parseTimes[0]) + str2 + (second + parseTimes[1]));
    }

    /**
     * Trims each part before parsing it. Fewer than two parts give {0, 0}, and parts after the
     * second are ignored, so "3#4#9" gives {3, 4}. A non-numeric part, or a null string, is logged
     * and gives null.
     */
    public static long[] a(String str) {
        long[] values = new long[]{0, 0};
        try {
            String[] split = str.split("#");
            if (split.length >= 2) {
                values[0] = Long.parseLong(split[0].trim());
                values[1] = Long.parseLong(split[1].trim());
            }
            return values;
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.a(e);
            return null;
        }
    }

    // Reads "key%%%value" lines into a map
    private static HashMap<String, String> b(String str) {
        // Takes no lock itself; in the code shown it is called only from the writer, which already
        // holds the lock. If a key appears on two lines, the later line overwrites the earlier
        // one, and a read error keeps the entries read so far.
        HashMap<String, String> hashMap = new HashMap<>();
        if (TextUtils.isEmpty(str)) {
            return hashMap;
        }
        if (!new File(str).exists()) {
            return hashMap;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(str));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                String[] split = readLine.split("%%%");
                if (split.length >= 2 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                    hashMap.put(split[0], split[1]);
                }
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.a(e);
        } finally {
            jk.a(bufferedReader);
        }
        return hashMap;
    }

    /**
     * Returns null for an empty key, so that d treats the key as unparsable.
     */
    private static String[] c(String str) {
        return TextUtils.isEmpty(str) ? null : str.split("#");
    }

    private static com.xiaomi.b.a.c d(String str) {
        com.xiaomi.b.a.c perf = null;
        try {
            String[] splitKey = c(str);
            // Needs at least four non-empty parts, with parts 0, 2 and 3 parsed as integers, and
            // ignores any extra parts; for example, "3#x#7#1" sets e=3, f="x", g=7 and a=1.
            if (splitKey != null && splitKey.length >= 4 && !TextUtils.isEmpty(splitKey[0])
                    && !TextUtils.isEmpty(splitKey[1]) && !TextUtils.isEmpty(splitKey[2])
                    && !TextUtils.isEmpty(splitKey[3])) {
                perf = com.xiaomi.b.a.c.c();
                perf.e = Integer.parseInt(splitKey[0]);
                perf.f = splitKey[1];
                perf.g = Integer.parseInt(splitKey[2]);
                perf.a = Integer.parseInt(splitKey[3]);
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.c("parse per key error");
        }
        return perf;
    }
}
