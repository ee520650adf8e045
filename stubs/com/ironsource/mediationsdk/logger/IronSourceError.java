// Stand-in for the ironSource SDK error (com.ironsource.mediationsdk.logger.IronSourceError): code and message.
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {
    private final String message;

    public IronSourceError(int code, String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
