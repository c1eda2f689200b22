package com.mt.icache.diskdru;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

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
import java.util.Arrays;
import java.util.Comparator;

/**
 * A disk cache in the app's cache dir: one file a key, kept under {@link #MAX_SIZE} bytes by
 * dropping the entries used longest ago. A missing or unreadable entry reads as null.
 */
public class DiskLruCacheHelper {

    private static final String DIR_NAME = "icache";
    private static final long MAX_SIZE = 10L * 1024 * 1024;
    private static final Object LOCK = new Object();

    private final Context context;
    private final File dir;

    public DiskLruCacheHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dir = new File(this.context.getCacheDir(), DIR_NAME);
    }

    // ---------------------------------------------------------------- String / JSON

    public void put(String key, String value) throws IOException {
        putBytes(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public String getAsString(String key) {
        byte[] bytes = getAsBytes(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public void put(String key, JSONObject value) throws IOException {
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
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- Bitmap / Drawable

    public void put(String key, Bitmap value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        putBytes(key, bytes.toByteArray());
    }

    public Bitmap getAsBitmap(String key) {
        byte[] bytes = getAsBytes(key);
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public void put(String key, Drawable value) throws IOException {
        put(key, toBitmap(value));
    }

    public Drawable getAsDrawable(String key) {
        Bitmap bitmap = getAsBitmap(key);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    // ---------------------------------------------------------------- bytes

    public byte[] getAsBytes(String key) {
        synchronized (LOCK) {
            File file = fileOf(key);
            if (!file.isFile()) return null;
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                file.setLastModified(System.currentTimeMillis());
                return out.toByteArray();
            } catch (IOException e) {
                return null;
            }
        }
    }

    private void putBytes(String key, byte[] bytes) throws IOException {
        synchronized (LOCK) {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = fileOf(key);
            File tmp = new File(dir, file.getName() + ".tmp");
            try (OutputStream out = new FileOutputStream(tmp)) {
                out.write(bytes);
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
                throw new IOException("cannot write " + file);
            }
            trim();
        }
    }

    /** Drops the entries used longest ago until the cache fits in MAX_SIZE. */
    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) return;
        long size = 0;
        for (File f : files) size += f.length();
        if (size <= MAX_SIZE) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (size <= MAX_SIZE) break;
            long length = f.length();
            if (f.delete()) size -= length;
        }
    }

    private File fileOf(String key) {
        return new File(dir, hash(key));
    }

    private static String hash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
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
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
