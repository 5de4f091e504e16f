// Stand-in for the maker's base library (not served): the service's credentials from settings.
package com.ceyleon.base.core;

import okhttp3.Credentials;

public class AppConfig {
    private final String username;
    private final String password;

    public AppConfig(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getBasicAuth() {
        return Credentials.basic(username, password);
    }
}
