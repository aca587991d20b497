/*
 * A plain mutable holder for a song's id, which favourites are keyed by, and its title.
 */
package app.music;

/**
 * One row of the music table, as MusicDatabase.getFavoriteSongs reads it.
 */
public final class Song {
    public int id;
    public String title;
}
