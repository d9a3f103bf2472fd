/*
 * Mutable holder for a scan's result text, its type and that type's title. Every field starts null
 * and changes only through its setter, so getters return null until the matching setter has run.
 */
package com.dh.base_module.bean;

public final  class ScanResult {

    private String scanResult;
    private String scanType;
    private String scanTypeTitle;

    public final  String getScanResult() {
        return this.scanResult;
    }

    public final  String getScanType() {
        return this.scanType;
    }

    public final  String getScanTypeTitle() {
        return this.scanTypeTitle;
    }

    public final  void setScanResult(String str) {
        this.scanResult = str;
    }

    public final  void setScanType(String str) {
        this.scanType = str;
    }

    public final  void setScanTypeTitle(String str) {
        this.scanTypeTitle = str;
    }
}
