package com.eltavel.sys.api.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 通知公示-查询结果（调用方未读取任何字段）
 */
@Data
public class SysNoticeVo implements Serializable {
    private static final long serialVersionUID = 1L;
}
