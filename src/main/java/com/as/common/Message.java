package com.as.common;

import java.io.Serializable;

/**
 * Serializable base of every message between the client and the server. The module, request type,
 * report type and key name the request; the response id is the server's answer code.
 */
public class Message implements Serializable {

    /**
     * Subclass fields are serialized together with these, and each subclass declares its own id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These names are null until set, so whatever reads them must allow for null.
     */
    private String moduleName;
    private String requestType;
    private String reportType;
    private String msg_key;
    /**
     * An int, so it reads 0 on any message where setResponse_id was never called.
     */
    private int response_id;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public int getResponse_id() {
        return response_id;
    }

    public void setResponse_id(int response_id) {
        this.response_id = response_id;
    }
}
