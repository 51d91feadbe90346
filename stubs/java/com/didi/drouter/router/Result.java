// Stand-in for DRouter's Result (DRouter is not served here): the handled request and whether a
// target was found.
package com.didi.drouter.router;

public class Result {
    public final Request request;
    public final boolean found;

    Result(Request request, boolean found) {
        this.request = request;
        this.found = found;
    }

    public boolean isActivityStarted() {
        return found;
    }
}
