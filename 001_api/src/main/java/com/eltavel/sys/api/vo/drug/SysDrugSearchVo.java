/*
 * Wraps two MyBatis-Plus pages, one of drugs and one of materials; nothing here requires exactly
 * one of them to be set, so either may be null.
 */
package com.eltavel.sys.api.vo.drug;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.vo.material.SysMaterialVo;
import java.io.Serializable;
import lombok.Data;

/**
 * 调价搜索结果：按搜索类型返回药品分页或物资分页
 */
@Data
public class SysDrugSearchVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 药品分页
     */
    private Page<SysDrugVo> drugVoList;

    /**
     * 物资分页
     */
    private Page<SysMaterialVo> materialVoList;
}
