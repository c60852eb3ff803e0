package com.belrorel.tyoorjanaapp;

/**
 * One entry of the catalogue: its id, name, image and raw song resource ids, and its time text.
 */
public class Activity_musicListModal {
    private int id;
    private String name;
    private int image;
    private String time;
    private int song;

    public Activity_musicListModal(int id, String name, int image, String time, int song) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.time = time;
        this.song = song;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    /**
     * The time is kept as the given text and never parsed. The tests pass "00".
     */
    public String gettime() {
        return time;
    }

    /**
     * This is a raw resource id such as R.raw.a3, the file the player opens.
     */
    public int getsong() {
        return song;
    }
}
