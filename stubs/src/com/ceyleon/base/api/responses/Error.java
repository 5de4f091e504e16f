// Stand-in for the maker's base library (not served): an error as the service sends it.
package com.ceyleon.base.api.responses;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
