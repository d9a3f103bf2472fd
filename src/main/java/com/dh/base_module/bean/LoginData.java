/*
 * Immutable holder for a name, phone and token, all set once by the constructor.
 */
package com.dh.base_module.bean;

public final class LoginData {
    private final String name;
    private final String phone;
    private final String token;

    /**
     * Arguments come as name, token, phone, which is not the field order, so callers must not swap
     * the last two.
     */
    public LoginData(String name, String token, String phone) {
        this.name = name;
        this.token = token;
        this.phone = phone;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getToken() {
        return this.token;
    }
}
