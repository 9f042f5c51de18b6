/*
 * Returns a picture verification code as its key, its value, a BufferedImage and a string field;
 * lombok @Data generates the accessors.
 */
package com.eltavel.sys.api.vo.user;

import io.swagger.annotations.ApiModelProperty;

import java.awt.image.BufferedImage;

import lombok.Data;

/**
 * 图形验证码对象
 **/
@Data
public class VercodeRespVo {

    @ApiModelProperty("图文验证码key")
    private String vercodeKey;

    @ApiModelProperty("图文验证码value")
    private String vercodeValue;

    @ApiModelProperty("图文验证码")
    private BufferedImage image;

    private String png_base64;
}
