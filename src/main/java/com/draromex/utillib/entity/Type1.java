/*
 * Plain data for one video row; SimpleVideoNativeAdAdapter reads its title, play count and cover.
 */
package com.draromex.utillib.entity;

/**
 * A video of a category list; view is the play count.
 */
public class Type1 {
    public String id;
    public String title;
    public String type;
    public String cover;
    public String description;
    public String author;
    public String view;
}
