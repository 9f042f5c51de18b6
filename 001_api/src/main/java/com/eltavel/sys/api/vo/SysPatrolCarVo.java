package com.eltavel.sys.api.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 云巡诊车主表-查询结果（调用方未读取任何字段）
 */
@Data
public class SysPatrolCarVo implements Serializable {
    private static final long serialVersionUID = 1L;
}
