// Stand-in for the maker's base library (not served).
package com.ceyleon.base.core;

import com.ceyleon.base.api.responses.Error;
import com.ceyleon.base.core.events.ErrorReceiver;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Retrofit;
import retrofit2.HttpException;

public class BaseUtils {
    public static class ErrorUtil {
        /** Tells an HTTP error (its body read as Error) from a network failure from anything else. */
        public static void formatError(Throwable e, Retrofit retrofit, ErrorReceiver receiver) {
            if (e instanceof HttpException) {
                try {
                    receiver.onApplicationError(retrofit.<Error>responseBodyConverter(Error.class,
                            new Annotation[0]).convert(((HttpException) e).response().errorBody()));
                } catch (IOException | RuntimeException unreadable) {
                    receiver.onUnknownError(new Error(e.getMessage()));
                }
            } else if (e instanceof IOException) {
                receiver.onNetworkError(new Error("Network error: " + e.getMessage()));
            } else {
                receiver.onUnknownError(new Error("Unexpected error: " + e));
            }
        }
    }
}
