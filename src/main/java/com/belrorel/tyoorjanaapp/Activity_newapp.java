package com.belrorel.tyoorjanaapp;

/**
 * One cell of the more-apps grid: a name, a drawable resource id and the link it opens.
 */
public class Activity_newapp {
    private String name;
    private int pic;
    private String link;

    public Activity_newapp(String name, int pic, String link) {
        this.name = name;
        this.pic = pic;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    /**
     * This is a drawable resource id such as R.drawable.logo, not a loaded image.
     */
    public int getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }
}
