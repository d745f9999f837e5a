/*
 * Room queries on the VideoData table keyed by videoId: fetch one row, write one with replace on
 * conflict, and list watch-later and favourites, each sorted by its own date column. isHou and
 * isShou are separate flags, so one row can be in both lists.
 */
package db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.draromex.showlib.db.entity.VideoData;

import java.util.List;

@Dao
public interface VideoDao {

    /** The stored video, or null. */
    @Query("SELECT * FROM VideoData WHERE videoId = :id")
    VideoData query(String id);

    /** Replaces the row of the same video. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoData data);

    /** Watch later, newest first. */
    @Query("SELECT * FROM VideoData WHERE isHou = 1 ORDER BY houDate DESC")
    List<VideoData> houList();

    /** Favourites, newest first. */
    @Query("SELECT * FROM VideoData WHERE isShou = 1 ORDER BY shouDate DESC")
    List<VideoData> shouList();
}
