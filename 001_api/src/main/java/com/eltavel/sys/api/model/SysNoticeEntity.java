package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 通知公示表（调用方未读取任何字段）
 */
@Data
@TableName("sys_notice")
public class SysNoticeEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
