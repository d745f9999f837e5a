/*
 * Room entity for the locally stored video table. videoId is the primary key, so each video has at
 * most one row, which carries both marks.
 */
package com.draromex.showlib.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored video: one row per video, marked for watching later (isHou, houDate) and as a
 * favourite (isShou, shouDate); the dates are milliseconds.
 */
@Entity
public class VideoData {
    @PrimaryKey
    @NonNull
    public String videoId = "";
    public String title;
    public String cover;
    public String view;
    /**
     * Used as flags; VideoActivity sets isShou to 1.
     */
    public int isHou;
    public long houDate;
    public int isShou;
    public long shouDate;
}
