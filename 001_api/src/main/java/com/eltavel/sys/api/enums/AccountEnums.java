/*
 * Groups five account-related enums, each pairing an Integer code with a Chinese description.
 * ActiveEnum alone offers reverse lookup from code to constant, through a static map filled once
 * when the enum class initializes. For the other enums, callers can only go from constant to code
 * or description.
 */
package com.eltavel.sys.api.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName : AccountEnums
 * @Description : 账户枚举类
 */

public class AccountEnums {
    /**
     * 账号类型枚举
     */
    public enum AccountTypeEnum {
        /**
         * Codes run 0 to 3 in declaration order.
         */
        CELL_PHONE(0, "手机号码"),
        EMAIL(1, "邮箱地址"),
        IDENTIFICATION(2, "证件号码"),
        CUSTOM(3, "自定义"),;
        private Integer value;
        private String desc;
        AccountTypeEnum(Integer accountTypeValue, String accountTypeDesc) {
            this.value = accountTypeValue;
            this.desc = accountTypeDesc;
        }

        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * 账号激活状态枚举
     */
    public enum ActiveEnum {
        ACTIVE_NO(0, "未激活"),
        ACTIVE_YES(1, "已接受"),;

        private Integer value;
        private String desc;

        /**
         * Filled by the static block below, which runs after all constants are created, so
         * values() already returns both of them.
         */
        private static Map<Integer, ActiveEnum> valueMap;

        static {
            valueMap = new HashMap<>();
            //循环存入HashMap中
            for (ActiveEnum e : ActiveEnum.values()) {
                // A second constant with the same value would overwrite the first entry here,
                // leaving only the later one reachable by getByValue.
                valueMap.put(e.value, e);//以value作为键
            }
        }

        ActiveEnum(Integer accountStatusValue, String accountStatusDesc) {
            this.value = accountStatusValue;
            this.desc = accountStatusDesc;
        }

        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        public static ActiveEnum getByValue(Integer value) {
            // Unknown codes and null both give null from HashMap.get, so the caller gets an
            // IllegalArgumentException rather than a null. For example, 1 returns ACTIVE_YES and 5
            // throws.
            ActiveEnum result = valueMap.get(value);//直接在hashmap中通过value寻找
            if (result == null) {
                throw new IllegalArgumentException("No element matches " + value);
            }
            return result;
        }

    }
    /**
     * 账号状态枚举
     */
    public enum AccountStatusEnum{
        /**
         * Codes are not sequential (6, then 1 to 3), and the enum has no lookup by code, so
         * callers compare getValue() with equals.
         */
        NO_REGISTER(6, "未注册"),
        NORMAL(1, "正常"),
        PROHIBIT(2, "禁用"),
        CANCELLATION(3, "注销"),;
        private Integer value;
        private String desc;
        AccountStatusEnum(Integer accountStatusValue, String accountStatusDesc) {
            this.value = accountStatusValue;
            this.desc = accountStatusDesc;
        }

        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

    }

    /**
     * 账号流水操作类型枚举
     */
    public enum AccountOperationEnum{
        /**
         * Codes 0 to 8 follow declaration order.
         */
        REGISTER(0, "注册账号"),
        PERFECT_INFORMATION(1, "完善资料"),
        MODIFYING_DATA(2, "修改资料"),
        ACCOUNT_CANCELLATION(3, "账户注销"),
        UPDATE_PASSWORD(4, "修改密码"),
        UPDATE_USER_INFO(5, "修改个人资料"),
        UPDATE_ACCOUNT_NO(6, "修改登录帐号"),
        PROHIBIT_ACCOUNT(7, "禁用账户"),
        ENABLE_ACCOUNT(8, "启用账户"),
        ;
        private Integer value;
        private String desc;
        AccountOperationEnum(Integer operationValue, String operationValueDesc) {
            this.value = operationValue;
            this.desc = operationValueDesc;
        }

        public Integer getValue() {
            return value;
        }
        public String getDesc() {
            return desc;
        }
    }

    /**
     * 登录登出枚举
     */
    public enum LoginTypeEnum{

        /**
         * The code is exposed through getType rather than getValue, unlike the sibling enums.
         */
        LOGIN(0, "登录"),
        LOGOUT(1, "登出"),
        ;

        private Integer type;
        private String desc;

        LoginTypeEnum(Integer loginType, String loginTypeDesc) {
            this.type = loginType;
            this.desc = loginTypeDesc;
        }

        public Integer getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

    }
}
