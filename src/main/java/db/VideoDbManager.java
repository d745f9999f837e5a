/*
 * Holds the single Room database, which the first getInstance call creates and later calls return.
 */
package db;

import android.content.Context;

import androidx.room.Room;

/**
 * The app's one Room database. Main-thread queries are allowed: the screens read and write the
 * few stored videos on the main thread.
 */
public class VideoDbManager {
    private static VideoDbManager instance;

    private final VideoDatabase database;

    private VideoDbManager(Context context) {
        database = Room.databaseBuilder(context, VideoDatabase.class, "video.db")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized VideoDbManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton never holds a screen; the
            // synchronized method keeps two threads from building two databases.
            instance = new VideoDbManager(context.getApplicationContext());
        }
        return instance;
    }

    public VideoDatabase getDatabase() {
        return database;
    }
}
