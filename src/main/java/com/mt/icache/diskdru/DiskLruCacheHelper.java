/*
 * Keeps strings, JSON, Serializable objects, bitmaps, drawables and raw bytes on disk under string
 * keys. Each put turns its value into bytes and writes them through putBytes, and each getter
 * reads bytes through getAsBytes and decodes them. Keys are hashed into file names, every helper
 * shares one static DiskLruCache that open creates lazily, and writes are serialised on one lock.
 */
package com.mt.icache.diskdru;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.disklrucache.DiskLruCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A {@link DiskLruCache} of at most {@link #MAX_SIZE} bytes in the app's cache dir.
 * A missing or unreadable entry reads as null.
 */
public class DiskLruCacheHelper {

    private static final String DIR_NAME = "icache";
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; past this size DiskLruCache evicts the least recently
     * used entries.
     */
    private static final long MAX_SIZE = 10L * 1024 * 1024;
    private static final Object LOCK = new Object();
    private static DiskLruCache cache;

    private final Context context;
    private final File dir;

    public DiskLruCacheHelper(Context context) {
        // Keeping the application context means a helper made from an activity does not hold on to
        // that activity; the given context is the fallback when there is no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dir = new File(this.context.getCacheDir(), DIR_NAME);
    }

    // ---------------------------------------------------------------- String / JSON

    public void put(String key, String value) throws IOException {
        // A null value throws NullPointerException here, before anything is written.
        putBytes(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public String getAsString(String key) {
        byte[] bytes = getAsBytes(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public void put(String key, JSONObject value) throws IOException {
        // Stored as its toString text, which getAsJson parses back.
        put(key, value.toString());
    }

    public JSONObject getAsJson(String key) {
        String value = getAsString(key);
        if (value == null) return null;
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    public void put(String key, JSONArray value) throws IOException {
        put(key, value.toString());
    }

    public JSONArray getAsJSONArray(String key) {
        String value = getAsString(key);
        if (value == null) return null;
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- Serializable

    public void put(String key, Serializable value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before toByteArray so that its buffered data is flushed into bytes.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        putBytes(key, bytes.toByteArray());
    }

    @SuppressWarnings("unchecked")
    public <T> T getAsSerializable(String key) {
        byte[] bytes = getAsBytes(key);
        if (bytes == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // Erasure makes this cast unchecked, so the caller must ask for the type that was
            // stored; a mismatch surfaces where the caller uses the value, not here.
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- Bitmap / Drawable

    public void put(String key, Bitmap value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 is ignored and the pixels read back unchanged.
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        putBytes(key, bytes.toByteArray());
    }

    public Bitmap getAsBitmap(String key) {
        byte[] bytes = getAsBytes(key);
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public void put(String key, Drawable value) throws IOException {
        // Every drawable is stored as a PNG bitmap, so getAsDrawable returns a BitmapDrawable
        // whatever kind was put.
        put(key, toBitmap(value));
    }

    public Drawable getAsDrawable(String key) {
        Bitmap bitmap = getAsBitmap(key);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    // ---------------------------------------------------------------- bytes

    /** Stored as they are, so that {@link #getAsBytes} gives them back unchanged. */
    public void put(String key, byte[] value) throws IOException {
        putBytes(key, value);
    }

    public byte[] getAsBytes(String key) {
        try {
            DiskLruCache.Value value = open(dir).get(hash(key));
            if (value == null) return null;
            File file = value.getFile(0);
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private void putBytes(String key, byte[] bytes) throws IOException {
        // One lock covers every write, because DiskLruCache.edit returns null while another edit
        // of the same key is in progress.
        synchronized (LOCK) {
            DiskLruCache.Editor editor = open(dir).edit(hash(key));
            try {
                // The stream is closed before commit so that all bytes are on disk when the entry
                // is published.
                try (OutputStream out = new FileOutputStream(editor.getFile(0))) {
                    out.write(bytes);
                }
                editor.commit();
            } finally {
                // Does nothing after a successful commit; if writing threw, the half-written entry
                // is discarded.
                editor.abortUnlessCommitted();
            }
        }
    }

    /** ICache makes a helper for each call, so all of them share one open cache of the directory. */
    private static synchronized DiskLruCache open(File dir) throws IOException {
        // Reopens when no cache exists yet, when it was closed, or when a helper points at another
        // directory.
        if (cache == null || cache.isClosed() || !cache.getDirectory().equals(dir)) {
            cache = DiskLruCache.open(dir, 1, 1, MAX_SIZE);
        }
        return cache;
    }

    /** DiskLruCache names an entry's file after its key, so the key is hashed into a file name. */
    private static String hash(String key) {
        try {
            // MD5 gives 32 lowercase hex characters, a valid file name whatever the key holds,
            // such as slashes or spaces.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // %02x keeps the leading zero, so each of the 16 bytes gives two characters; 0x0a
            // gives 0a.
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is raised to at least 1, as
        // createBitmap needs a positive size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into its default empty rectangle.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
