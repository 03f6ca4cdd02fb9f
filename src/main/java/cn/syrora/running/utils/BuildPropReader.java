/*
 * Loads the build.prop file from the system root directory into a Properties table when
 * constructed and answers lookups by delegating to that table. The input stream stays open until
 * close(), which flushes and closes it and then clears and drops the table, so every query must
 * come before close().
 */
package cn.syrora.running.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 读取system下配置文件
 */
public class BuildPropReader {
    public Properties properties = new Properties();
    public File file = new File(Environment.getRootDirectory(), "build.prop");
    public FileInputStream stream;

    /**
     * If the file is missing or unreadable, the FileInputStream or load call throws IOException
     * and no reader is returned.
     */
    public BuildPropReader() throws IOException {
        stream = new FileInputStream(file);
        properties.load(stream);
    }

    public void close() {
        IoUtils.flushQuietly(stream);
        if (stream != null) {
            // Close errors are ignored, and the fields are nulled whether or not closing succeeds.
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        stream = null;
        file = null;
        if (properties != null) {
            properties.clear();
            properties = null;
        }
    }

    public static BuildPropReader open() throws IOException {
        return new BuildPropReader();
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    /**
     * Returns defaultValue only when the key is absent from the loaded file.
     */
    public String getPropertyOrDefault(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public boolean containsKey(Object key) {
        return properties.containsKey(key);
    }

    public Set<Map.Entry<Object, Object>> entries() {
        return properties.entrySet();
    }

    public boolean containsValue(Object value) {
        return properties.containsValue(value);
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }

    public Set<Object> keySet() {
        return properties.keySet();
    }

    public Enumeration<Object> keys() {
        return properties.keys();
    }

    public int size() {
        return properties.size();
    }


    public Collection<Object> values() {
        return properties.values();
    }

}
