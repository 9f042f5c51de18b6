/*
 * Holds request-level errors shared across the system: expired tokens and missing user, pharmacy,
 * tenant or hospital IDs. Each constant carries a code and a message with read-only getters.
 */
package com.eltavel.sys.api.enums;

public enum SystemEnum {

    TOKEN_EXPIRE("500","token失效"),
    USER_ID_IS_NOT_NULL("500","userId不能为空"),
    DRUG_ROOM_ID_IS_NOT_NULL("500","药房id不能为空"),
    TENANT_ID_IS_NOT_EMPTY("00003","租户ID不能为空"),
    HOSPITAL_ID_IS_NOT_EMPTY("00004","医院ID不能为空"),
    /**
     * Uses code 401 to tell the client that the login has expired and the user must sign in again.
     */
    OAUTH_TOKEN_EXPIRE("401","用户登入过期，请重新登入");

    String code;
    String msg;

    SystemEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
