/*
 * Extends the zxing library's scanner config with one extra string, reserveParams, which stays
 * null until set.
 */
package com.dh.base_module.bean;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public final class ZxingConfigAdd extends ZxingConfig {

    private String reserveParams;

    public final String getReserveParams() {
        return reserveParams;
    }

    public final void setReserveParams(String str) {
        reserveParams = str;
    }
}
