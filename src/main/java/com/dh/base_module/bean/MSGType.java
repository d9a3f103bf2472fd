/*
 * Enumerates two message kinds, M_COMPLETE and M_OTHER, with no extra data.
 */
package com.dh.base_module.bean;

public enum MSGType {
    M_COMPLETE,
    M_OTHER
}
