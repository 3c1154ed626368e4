/*
 * Holds one voice item's numeric Id, its Title and its VoiceContent string behind plain getters
 * and setters; VoiceReadingContent keeps a list of these.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class VoiceData {

    private long Id;
    private String Title;
    private String VoiceContent;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getVoiceContent() {
        return VoiceContent;
    }

    public void setVoiceContent(String voiceContent) {
        VoiceContent = voiceContent;
    }
}
