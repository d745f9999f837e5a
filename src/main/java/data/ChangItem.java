/*
 * Plain holder for one content row, with every field a string.
 */
package data;

/**
 * One row of the server's content list.
 */
public class ChangItem {
    public String title;
    public String description;
    public String author;
    public String content;
}
