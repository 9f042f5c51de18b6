/*
 * Wraps every reply in a code, a message, data and an optional exception id. The static factories
 * fill these through of() with codes from ResponseEnum. Instance methods such as msg, data and the
 * save/update shortcuts change the same object and return it, so calls chain, e.g.
 * success(list).save().
 */
package com.eltavel.sys.api.util;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import lombok.Data;

/**
 * 统一返回结果
 */
@Data
public class ResponseData<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String msg;
    private T data;
    private String exceptionId;

    public static <T> ResponseData<T> success() {
        return of(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getCodeName(), null);
    }

    @SuppressWarnings("unchecked")
    public static <T> ResponseData<T> success(Object data) {
        // This is an unchecked cast: data is stored as given, so T is whatever the caller assigns
        // the result to. A mismatched T fails only when the data is read back.
        return of(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getCodeName(), (T) data);
    }

    /**
     * 提示：业务上未通过，前端以 msg 提示
     */
    public static <T> ResponseData<T> tp() {
        // This gives code 300 with the generic label as message; chain msg(...) to replace that
        // label with the text to show.
        return of(ResponseEnum.TIPS.getCode(), ResponseEnum.TIPS.getCodeName(), null);
    }

    public static <T> ResponseData<T> error(String msg) {
        return of(ResponseEnum.ERROR.getCode(), msg, null);
    }

    public static <T> ResponseData<T> error(String code, String msg) {
        return of(code, msg, null);
    }

    public static <T> ResponseData<T> error(String code, String msg, String exceptionId) {
        ResponseData<T> responseData = of(code, msg, null);
        responseData.setExceptionId(exceptionId);
        return responseData;
    }

    /**
     * 远程调用返回的 data（Map/List）转为指定类型
     */
    public static Object formateResult(Object data, Class<?> clazz) {
        // Round-trips through fastjson text: the value is serialized and parsed back as clazz, so
        // a Map from a remote call is mapped onto clazz by property name.
        return data == null ? null : JSON.parseObject(JSON.toJSONString(data), clazz);
    }

    private static <T> ResponseData<T> of(String code, String msg, T data) {
        ResponseData<T> responseData = new ResponseData<>();
        responseData.setCode(code);
        responseData.setMsg(msg);
        responseData.setData(data);
        return responseData;
    }

    @SuppressWarnings("unchecked")
    public <R> ResponseData<R> msg(String msg) {
        this.msg = msg;
        return (ResponseData<R>) this;
    }

    @SuppressWarnings("unchecked")
    public ResponseData<T> data(Object data) {
        this.data = (T) data;
        return this;
    }

    public ResponseData<T> save() {
        return msg("保存成功");
    }

    public ResponseData<T> update() {
        return msg("修改成功");
    }

    public ResponseData<T> saveUpdate() {
        // Uses the same message as save().
        return msg("保存成功");
    }

    public ResponseData<T> delete() {
        return msg("删除成功");
    }

    public ResponseData<T> confirm() {
        return msg("确认成功");
    }

    public ResponseData<T> alreadyUpdateStatus() {
        return msg("状态修改成功");
    }

    public ResponseData<T> notQuery() {
        return msg("未查询到数据");
    }

    public boolean isSuccess() {
        // SUCCESS's code is the receiver of equals, so a null code gives false instead of
        // throwing.
        return ResponseEnum.SUCCESS.getCode().equals(code);
    }

    public enum ResponseEnum {
        SUCCESS("200", "成功"),
        TIPS("300", "提示"),
        BAD_REQUEST("400", "参数校验异常"),
        /**
         * ERROR and RUN_TIME_EXCEPTION share 500, so a 500 code alone does not tell them apart.
         */
        ERROR("500", "失败"),
        RUN_TIME_EXCEPTION("500", "运行时异常"),
        NULL_POINTER_EXCEPTION("501", "空指针异常"),
        MY_BATIS_SYSTEM_EXCEPTION("502", "数据库操作异常");

        private final String code;
        private final String codeName;

        ResponseEnum(String code, String codeName) {
            this.code = code;
            this.codeName = codeName;
        }

        public String getCode() {
            return code;
        }

        public String getCodeName() {
            return codeName;
        }
    }
}
