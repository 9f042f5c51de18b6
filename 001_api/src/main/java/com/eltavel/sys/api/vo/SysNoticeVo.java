/*
 * Holds a notice's id, title, content and publish time; Jackson renders createTime as
 * second-precision text in GMT+8, whatever the server's default time zone is.
 */
package com.eltavel.sys.api.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 通知公示-查询结果
 */
@Data
public class SysNoticeVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 发布时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
}
