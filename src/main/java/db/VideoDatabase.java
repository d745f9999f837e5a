/*
 * Room database holding only the VideoData table at schema version 1, with no schema export;
 * VideoDbManager builds it.
 */
package db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.draromex.showlib.db.entity.VideoData;

@Database(entities = {VideoData.class}, version = 1, exportSchema = false)
public abstract class VideoDatabase extends RoomDatabase {
    public abstract VideoDao videoDao();
}
