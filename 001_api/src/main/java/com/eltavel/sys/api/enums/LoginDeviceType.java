/*
 * Names the four channels a login can come from, without attached values.
 */
package com.eltavel.sys.api.enums;

/**
* 登录渠道
* */
public enum LoginDeviceType {

    ALIPAY_H5,APP,WEB,WX_H5;
}
