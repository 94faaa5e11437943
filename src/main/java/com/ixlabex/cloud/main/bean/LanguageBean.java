/*
 * Carries a language and a time zone; only the language can be read back.
 */
package com.ixlabex.cloud.main.bean;

public class LanguageBean {
    private String language;
    private String timeZone;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
