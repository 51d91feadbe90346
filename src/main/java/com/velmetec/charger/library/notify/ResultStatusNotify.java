package com.velmetec.charger.library.notify;

/**
 * The outcome of a remote operation the server pushes: its type (a ResultStatusType name) and its
 * status, 1 for success.
 */
public class ResultStatusNotify extends CustomNotify {

    private String type;
    private int status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
