/*
 * Holds a token and a logged-in flag as independent fields, so setting one never changes the
 * other. A new session has a null token and is logged out.
 */
package com.dalverio.android.safetypass.kw.model;

public class Session {
    private String token;
    private boolean loggedIn;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
