/*
 * Holds the strings of one statistics event behind plain getters and setters, with the same fields
 * that StatUtil.onEvent takes. Nothing here sends, checks or defaults them.
 */
package com.weltafen.shoppingguide.util.stat.event.track;

/**
 * One statistics event: its type, name, page, mode and extra.
 */
public class TrackEventBuilder {
    /**
     * Every field starts as null, so a field that is never set reaches whatever reads it as null.
     */
    private String eventType;
    private String eventName;
    private String eventPage;
    private String eventMode;
    private String eventExtra;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventPage() {
        return eventPage;
    }

    public void setEventPage(String eventPage) {
        this.eventPage = eventPage;
    }

    public String getEventMode() {
        return eventMode;
    }

    public void setEventMode(String eventMode) {
        this.eventMode = eventMode;
    }

    public String getEventExtra() {
        return eventExtra;
    }
}
