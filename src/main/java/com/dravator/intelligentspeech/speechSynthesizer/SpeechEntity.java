package com.dravator.intelligentspeech.speechSynthesizer;

/**
 * One piece of text to read aloud. A long entry is split into segments that keep its id and title;
 * index is the position of the original entry and peach the segment number within it.
 */
public class SpeechEntity {

    private long id;
    private String title;
    private String content;
    private int index;
    private int peach;

    public SpeechEntity() {
    }

    public SpeechEntity(long id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPeach(int peach) {
        this.peach = peach;
    }
}
