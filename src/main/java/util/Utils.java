/*
 * Static helpers with no shared state: a connectivity check, dp and screen width from display
 * metrics, recursive size and delete over a file tree, and reading an asset as UTF-8 text.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Network, screen, file and asset helpers.
 */
public class Utils {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, so the result is false.
        return info != null && info.isConnected();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the truncating cast rounds to the nearest pixel: 3 dp at density 2.625
        // is 7.875, plus 0.5 is 8.375, which gives 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The size of everything under file, as bytes, KB or MB.
     */
    public static String getSizeText(File file) {
        long size = getSize(file);
        // Example: 1536 bytes gives 1.50KB and 1048576 bytes gives 1.00MB; Locale.US keeps a dot
        // as the decimal separator.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024.0));
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file and for a folder it can't read, so either counts
        // as its own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        // Children are deleted first, since File.delete can't remove a folder that isn't empty.
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static String readAssetText(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers such as
            // ContractActivity fail at once.
            throw new IllegalStateException("Missing asset " + path, e);
        }
    }
}
