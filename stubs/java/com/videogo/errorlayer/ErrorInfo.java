// Stand-in for the EZOpen camera SDK (com.videogo; no registry serves it): what a failed play
// reports in its Handler message (msg.obj).
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String moduleCode = "";
    public String description = "";
    public String sulution = "";

    public ErrorInfo(int errorCode, String description, String sulution) {
        this.errorCode = errorCode;
        this.moduleCode = String.valueOf(errorCode);
        this.description = description;
        this.sulution = sulution;
    }
}
