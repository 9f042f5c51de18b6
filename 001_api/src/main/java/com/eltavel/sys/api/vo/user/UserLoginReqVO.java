/*
 * Carries one account login request: account name, password, device type, optional IP and an
 * optional picture verification code key and value, with Bean Validation constraints on the
 * required fields.
 */
package com.eltavel.sys.api.vo.user;

import com.eltavel.sys.api.enums.LoginDeviceType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "账户登录请求对象")
public class UserLoginReqVO {

    @ApiModelProperty(value="账户名",required=true,example="18012345678") @NotEmpty(message = "账户名不能为空")
    private String accountNo;

    @ApiModelProperty(value="登录IP",example="203.0.113.27")
    private String loginIp;

    @ApiModelProperty("[选填]图文验证码value")
    private String vercodeValue;

    @ApiModelProperty("[选填]图文验证码key")
    private String vercodeKey;

    @ApiModelProperty(value="密码",required=true,example="123456") @NotEmpty(message = "密码不能为空")
    private String password;

    @ApiModelProperty(value="登录设备类型",required=true,example="APP") @NotNull(message = "登录设备类型不能为空")
    private LoginDeviceType loginDeviceType;

}
