package com.eltavel.sys.api.vo.dict;

import java.io.Serializable;

import lombok.Data;

/**
 * 主字典-查询结果（调用方未读取任何字段）
 */
@Data
public class SysDictVo implements Serializable {
    private static final long serialVersionUID = 1L;
}
