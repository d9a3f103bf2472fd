package com.dh.base_module.net;

import j8.f0_2;
import j8.s0_2;

import o8.f_2;

/**
 * Hands every chain to RetrofitUtil.intercept, which holds the actual logic.
 */
public final class RetrofitServiceFactory implements f0_2 {
    @Override
    public final s0_2 a(f_2 chain) {
        return RetrofitUtil.intercept(chain);
    }
}
