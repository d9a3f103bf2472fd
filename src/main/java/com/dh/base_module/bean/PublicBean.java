/*
 * Final subclass of BaseBean with an empty body.
 */
package com.dh.base_module.bean;

public final class PublicBean extends BaseBean {
}
